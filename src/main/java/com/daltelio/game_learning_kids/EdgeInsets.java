/*
 * Immutable holder of four integer insets, one per side; the constructor takes them in left, top,
 * right, bottom order.
 */
package com.daltelio.game_learning_kids;

public final class EdgeInsets {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;
    
    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
