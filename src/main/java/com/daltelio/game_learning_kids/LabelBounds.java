/*
 * Immutable label placement: the left, top, right and bottom edges in constructor order, plus the
 * label text and an integer style.
 */
package com.daltelio.game_learning_kids;

public final class LabelBounds {
    public final int bottom;
    public final int left;
    public final int right;
    public final int style;
    public final String text;
    public final int top;

    public LabelBounds(int left, int top, int right, int bottom, String text, int style) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.text = text;
        this.style = style;
    }
}
