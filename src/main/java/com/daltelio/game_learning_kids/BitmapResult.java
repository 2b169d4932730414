package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * The outcome of handling an image request: a decoded bitmap or the source to decode it from,
 * where it was loaded from and its EXIF orientation. The int form is a retry policy that allows
 * that many attempts.
 */
public final class BitmapResult {
    public final Bitmap bitmap;
    public final ByteSource source;
    public final LoadedFrom loadedFrom;
    public final int exifOrientation;
    public final int maxAttempts;

    public BitmapResult(Bitmap bitmap, ByteSource source, LoadedFrom loadedFrom, int exifOrientation) {
        if ((bitmap != null) == (source != null)) {
            throw new AssertionError();
        }
        this.bitmap = bitmap;
        this.source = source;
        this.loadedFrom = loadedFrom;
        this.exifOrientation = exifOrientation;
        this.maxAttempts = 0;
    }

    public BitmapResult(int maxAttempts) {
        this.bitmap = null;
        this.source = null;
        this.loadedFrom = null;
        this.exifOrientation = 0;
        this.maxAttempts = maxAttempts;
    }
}
