/*
 * Immutable record of a ViewHolderBase with four edge coordinates; nothing checks that right ≥
 * left or bottom ≥ top.
 */
package com.daltelio.game_learning_kids;

public final class ViewLayoutInfo {
    public final ViewHolderBase anchor;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * The arguments come in left, top, right, bottom order, unlike the order the fields are
     * declared in.
     */
    public ViewLayoutInfo(ViewHolderBase anchor, int left, int top, int right, int bottom) {
        this.anchor = anchor;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
