package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * One picture of a line-match board: its bitmap, the frame drawn over it once its line is
 * matched, its size and position in pixels, and the sound played when it is touched.
 */
public final class ImageSlot {
    public final Bitmap bitmap;
    public final Bitmap highlightBitmap;
    /** The same frame under the name OppositesLineMatchView draws it by. */
    public final Bitmap correctBitmap;
    public final int height;
    public final int width;
    public final int x;
    public final int y;
    public final int soundResId;
    public boolean highlighted;

    public ImageSlot(Bitmap bitmap, Bitmap highlightBitmap, int height, int width, int x, int y, int soundResId) {
        this.bitmap = bitmap;
        this.highlightBitmap = highlightBitmap;
        this.correctBitmap = highlightBitmap;
        this.height = height;
        this.width = width;
        this.x = x;
        this.y = y;
        this.soundResId = soundResId;
    }
}
