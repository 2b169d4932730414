/*
 * Immutable pair of int values, set once in the constructor.
 */
package com.daltelio.game_learning_kids;

public final class LabBubbleColor {
    public final int first;
    public final int second;

    public LabBubbleColor(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
