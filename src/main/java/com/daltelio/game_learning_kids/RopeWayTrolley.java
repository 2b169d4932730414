/*
 * Immutable holder for a pair of int values, first and second.
 */
package com.daltelio.game_learning_kids;

public final class RopeWayTrolley {
    public final int first;
    public final int second;

    public RopeWayTrolley(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
