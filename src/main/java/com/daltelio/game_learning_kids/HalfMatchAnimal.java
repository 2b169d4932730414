package com.daltelio.game_learning_kids;

/**
 * Immutable pair of ints, fixed at construction.
 */
public final class HalfMatchAnimal {
    public final int first;
    public final int second;

    public HalfMatchAnimal(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

}
