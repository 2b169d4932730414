package com.daltelio.game_learning_kids;

/**
 * Mutable pair of ints. The no-argument constructor leaves both fields at zero.
 */
public final class IntPair9 {
    public int first;
    public int second;

    public IntPair9(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    public IntPair9() {
    }
}
