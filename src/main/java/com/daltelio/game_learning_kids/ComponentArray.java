package com.daltelio.game_learning_kids;

/** The font files of a font family resource. */
public final class ComponentArray {
    public final ChildComponent[] entries;

    public ComponentArray(ChildComponent[] entries) {
        this.entries = entries;
    }
}
