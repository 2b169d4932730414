package com.daltelio.game_learning_kids;

/**
 * Immutable pair of ints; both values are fixed at construction.
 */
public final class RopeWayTrolley {
    public final int first;
    public final int second;

    public RopeWayTrolley(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
