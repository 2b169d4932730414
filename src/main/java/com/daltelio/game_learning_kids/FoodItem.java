package com.daltelio.game_learning_kids;

/**
 * A food of the munching-monster game: its picture, the colour id of the monster that eats it and
 * the name that a drop is matched by.
 */
public final class FoodItem {
    public final int imageRes;
    public final int colorId;
    public final String name;

    public FoodItem(int imageRes, int colorId, String name) {
        this.imageRes = imageRes;
        this.colorId = colorId;
        this.name = name;
    }
}
