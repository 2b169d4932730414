package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * A resource around a value that is already loaded (a bitmap or a file); recycling frees a bitmap
 * and leaves anything else alone.
 */
public final class ObjectResource implements Resource {
    public final Object data;

    public ObjectResource(Object data) {
        this.data = data;
    }

    @Override
    public final Object get() {
        return data;
    }

    @Override
    public final Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public final int getSize() {
        return data instanceof Bitmap ? ((Bitmap) data).getAllocationByteCount() : 1;
    }

    @Override
    public final void recycle() {
        if (data instanceof Bitmap) {
            ((Bitmap) data).recycle();
        }
    }
}
