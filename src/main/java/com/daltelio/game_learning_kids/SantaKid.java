package com.daltelio.game_learning_kids;

/**
 * Immutable holder of three ints, each assigned once in the constructor.
 */
public final class SantaKid {
    public final int first;
    public final int second;
    public final int third;

    public SantaKid(int i, int i2, int i3) {
        this.first = i;
        this.second = i2;
        this.third = i3;
    }
}
