package com.daltelio.game_learning_kids;

/**
 * Immutable pair of ints, set once in the constructor.
 */
public final class IntPair {
    public final int high;
    public final int low;

    public IntPair(int high, int low) {
        this.high = high;
        this.low = low;
    }

}
