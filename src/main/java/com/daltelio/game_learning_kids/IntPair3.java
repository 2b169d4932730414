package com.daltelio.game_learning_kids;

/**
 * The fields are final and set only here, so a pair never changes after construction.
 */
public final class IntPair3 {
    public final int first;
    public final int second;

    public IntPair3(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
