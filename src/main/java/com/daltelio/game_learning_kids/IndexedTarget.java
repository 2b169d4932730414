package com.daltelio.game_learning_kids;

/**
 * Pairs a target with its index; both fields are fixed at construction.
 */
public final class IndexedTarget implements TargetEntry {

    public final int index;

    public final EndIconContext target;

    public IndexedTarget(EndIconContext target, int index) {
        this.index = index;
        this.target = target;
    }
}
