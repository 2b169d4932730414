package com.daltelio.game_learning_kids;

/**
 * Immutable holder for two ints, both fixed at construction.
 */
public final class Pair2 {
    public final int first;
    public final int second;

    public Pair2(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
