/*
 * Holds the four immutable edge coordinates of a rectangle: left, top, right and bottom.
 */
package com.daltelio.game_learning_kids;

public final class RectBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RectBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
