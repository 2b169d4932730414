/*
 * Wraps a decoded Bitmap as a cache resource; recycle frees its pixels, so it must not be drawn
 * afterwards.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * A bitmap decoded from encoded image data.
 */
public final class DecodedResource implements Resource {
    public final Bitmap bitmap;

    public DecodedResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object get() {
        return bitmap;
    }

    @Override
    public final Class getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public final int getSize() {
        // Counts the whole allocation, which can exceed the pixel bytes of a reused bitmap.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public final void recycle() {
        bitmap.recycle();
    }
}
