package com.daltelio.game_learning_kids;

public final class PaddingValues {
    public final int bottom;
    public final int end;
    public final int left;
    public final int right;
    public final int start;
    public final int top;

    /**
     * The argument order is top, right, bottom, left, start, end, which differs from the field
     * declaration order.
     */
    public PaddingValues(int i, int i2, int i3, int i4, int i5, int i6) {
        this.top = i;
        this.right = i2;
        this.bottom = i3;
        this.left = i4;
        this.start = i5;
        this.end = i6;
    }
}
