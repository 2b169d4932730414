package com.daltelio.game_learning_kids;

/**
 * The shadow of a shape drawable: its color and the renderer that paints it.
 */
public final class ShadowModel {
    public final ShadowPaint renderer = new ShadowPaint();
    public int color;

    public ShadowModel(int color) {
        setColor(color);
    }

    public final void setColor(int color) {
        this.color = color;
        renderer.setShadowColor(color);
    }
}
