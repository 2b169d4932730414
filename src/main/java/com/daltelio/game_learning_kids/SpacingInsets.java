/*
 * Immutable value of four padding and four margin sizes, each group ordered left, top, right,
 * bottom, all set once in the constructor.
 */
package com.daltelio.game_learning_kids;

public final class SpacingInsets {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final int marginLeft;
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;

    /**
     * Arguments follow the field order, all padding first and then all margin; swapping the two
     * groups still compiles, so callers must keep that order.
     */
    public SpacingInsets(
            int paddingLeft,
            int paddingTop,
            int paddingRight,
            int paddingBottom,
            int marginLeft,
            int marginTop,
            int marginRight,
            int marginBottom) {
        super();
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }
}
