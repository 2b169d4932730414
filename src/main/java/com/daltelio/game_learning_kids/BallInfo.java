package com.daltelio.game_learning_kids;

/**
 * One ball of a sorting round: its picture, the picture its container shows, and its size.
 */
public final class BallInfo {
    public final int drawableId;
    public final int frameDrawable;
    public final Float scale;

    public BallInfo(int drawableId, int frameDrawable, float scale) {
        this.drawableId = drawableId;
        this.frameDrawable = frameDrawable;
        this.scale = scale;
    }
}
