/*
 * Wraps one decoded result behind the Resource interface: exactly one of a pooled bitmap or a byte
 * array. Each accessor branches on whether bitmap is set.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * A decoded resource: either a bitmap that goes back to its pool when recycled, or raw bytes.
 */
public final class BitmapResource implements Resource {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;
    public final byte[] bytes;

    /**
     * Bitmap form: both arguments are required, since recycle hands the bitmap to this pool.
     */
    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        if (bitmapPool == null) {
            throw new NullPointerException("BitmapPool must not be null");
        }
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
        this.bytes = null;
    }

    /**
     * Byte form leaves bitmap null, which every accessor below takes as the signal to use bytes.
     */
    public BitmapResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        this.bitmap = null;
        this.bitmapPool = null;
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return this.bitmap != null ? this.bitmap : this.bytes;
    }

    @Override
    public Class getResourceClass() {
        return this.bitmap != null ? Bitmap.class : byte[].class;
    }

    @Override
    public int getSize() {
        // Size in bytes: the bitmap's allocation, which can exceed its pixel data when a larger
        // buffer is reused, or the array length.
        return this.bitmap != null ? this.bitmap.getAllocationByteCount() : this.bytes.length;
    }

    @Override
    public void recycle() {
        // Only the bitmap form returns anything to the pool; recycling a byte resource does
        // nothing.
        if (this.bitmap != null) {
            this.bitmapPool.put(this.bitmap);
        }
    }
}
