package com.daltelio.game_learning_kids;

import android.graphics.Path;

import java.util.ArrayList;

/**
 * The trim paths that apply to one shape, run in reverse order of addition.
 */
public final class PathModifier {
    public final ArrayList modifiers;

    public PathModifier(int initialCapacity) {
        this.modifiers = new ArrayList(initialCapacity);
    }

    public final void apply(Path path) {
        for (int i = modifiers.size() - 1; i >= 0; i--) {
            ((TrimPathContent) modifiers.get(i)).apply(path);
        }
    }
}
