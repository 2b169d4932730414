/*
 * An immutable set of six padding values. The constructor takes them in the order top, right,
 * bottom, left, start, end, which is not the field order.
 */
package com.daltelio.game_learning_kids;

public final class PaddingValues {
    public final int bottom;
    public final int end;
    public final int left;
    public final int right;
    public final int start;
    public final int top;

    public PaddingValues(int top, int right, int bottom, int left, int start, int end) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.start = start;
        this.end = end;
    }
}
