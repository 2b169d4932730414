/*
 * Stores four int margins for left, top, right and bottom, each set once by the constructor since
 * every field is final.
 */
package com.daltelio.game_learning_kids;

/**
 * Value class for layout margins.
 */
public final class Margins {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
