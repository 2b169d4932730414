package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

/**
 * An image a composition refers to: its file name (or data URL), declared size and, once
 * decoded, its bitmap.
 */
public final class ImageAsset {
    public final String id;
    public final String fileName;
    public final String dirName;
    public final int width;
    public final int height;
    public Bitmap bitmap;

    public ImageAsset(int width, int height, String id, String fileName, String dirName) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.fileName = fileName;
        this.dirName = dirName;
    }
}
