package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * A cached bitmap with the number of bytes it counts for in the cache.
 */
public final class BitmapEntry {
    public final Bitmap bitmap;
    public final int size;

    public BitmapEntry(Bitmap bitmap, int size) {
        this.bitmap = bitmap;
        this.size = size;
    }
}
