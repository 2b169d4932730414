package com.daltelio.game_learning_kids;

/**
 * Immutable pair of ints, both assigned once in the constructor.
 */
public final class IntPair7 {
    public final int first;
    public final int second;

    public IntPair7(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
