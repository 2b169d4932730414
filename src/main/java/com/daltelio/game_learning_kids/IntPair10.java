package com.daltelio.game_learning_kids;

/** Holder for a pair of int values. */
public final class IntPair10 {
    /**
     * Both values are final, so a pair never changes after construction.
     */
    public final int first;
    public final int second;

    public IntPair10(int first, int second) {
        this.first = first;
        this.second = second;
    }
  }
