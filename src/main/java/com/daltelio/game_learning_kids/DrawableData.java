package com.daltelio.game_learning_kids;

/**
 * The shared state of an animated image drawable: the holder of its current frame and the
 * encoded data (wrapper) its frames are decoded from. source is the state whose data is used,
 * this state itself for an image decoded here.
 */
public final class DrawableData {
    public final BitmapHolder holder;
    public final Object wrapper;
    public final DrawableData source;

    public DrawableData(BitmapHolder holder, Object wrapper) {
        this.holder = holder;
        this.wrapper = wrapper;
        this.source = this;
    }
}
