package com.daltelio.game_learning_kids;

/**
 * One bar of the xylophone puzzle: the number printed on its option and the bar's picture. The
 * option and the shadow of the same note carry the same number as their tag.
 */
public final class XyloItem {
    public final int number;
    public final int imageRes;

    public XyloItem(int number, int imageRes) {
        this.number = number;
        this.imageRes = imageRes;
    }
}
