/*
 * Holds two ints, first and second, fixed at construction and never changed.
 */
package com.daltelio.game_learning_kids;

public final class SinkFloatItem {
    public final int first;
    public final int second;

    public SinkFloatItem(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
