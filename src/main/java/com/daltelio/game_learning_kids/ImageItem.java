package com.daltelio.game_learning_kids;

/**
 * An item to drag: its drawable and the tag (targetId) of the place it belongs.
 */
public final class ImageItem {
    public final int imageResId;
    public final int targetId;

    public ImageItem(int imageResId, int targetId) {
        this.imageResId = imageResId;
        this.targetId = targetId;
    }
}
