package com.daltelio.game_learning_kids;

/**
 * One toy of the room-cleaning game: its picture, read as imageResId when the toys are laid out
 * and as drawableId when a toy lands in the basket.
 */
public final class ToyItem {
    public final int imageResId;
    public final int drawableId;

    public ToyItem(int imageResId) {
        this.imageResId = imageResId;
        this.drawableId = imageResId;
    }
}
