package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * What a drawable shows: the current frame as a bitmap, and the data it was decoded from
 * (payload, a BufferHolder for buffer-backed images).
 */
public final class BitmapHolder {
    public Bitmap bitmap;
    public Object payload;

    /** The transformation applied to every frame; bitmap then holds the first frame transformed. */
    public Object transformation;

    public void setTransformed(Object transformation, Bitmap firstFrame) {
        if (transformation == null || firstFrame == null) {
            throw new NullPointerException();
        }
        this.transformation = transformation;
        this.bitmap = firstFrame;
    }

    public BitmapHolder(Bitmap bitmap, Object payload) {
        this.bitmap = bitmap;
        this.payload = payload;
    }
}
