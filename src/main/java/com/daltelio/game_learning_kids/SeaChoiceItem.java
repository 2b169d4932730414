package com.daltelio.game_learning_kids;

/**
 * A sea animal to color: its drawable, its id (used as the view tag) and its tint color.
 */
public final class SeaChoiceItem {
    public final int imageRes;
    public final int id;
    public final int tintColor;

    public SeaChoiceItem(int imageRes, int id, int tintColor) {
        this.imageRes = imageRes;
        this.id = id;
        this.tintColor = tintColor;
    }
}
