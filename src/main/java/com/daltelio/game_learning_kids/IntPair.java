package com.daltelio.game_learning_kids;

/**
 * Immutable pair of ints, set once in the constructor: a colour and the sound that names it.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

}
