package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps of a size and config and takes back those no longer used.
 */
public interface BitmapProvider {
    /** A bitmap whose pixels are cleared. */
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    /** A bitmap whose pixels may hold old content. */
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    /** Frees what the system's memory level asks for. */
    void onTrimMemory(int level);

    /** Frees every kept bitmap. */
    void onReset();
}
