package com.daltelio.game_learning_kids;

/**
 * A shape of the practice game: its picture and its name (the name of its sound).
 */
public final class ShapeItem {
    public final int image;
    public final String name;

    public ShapeItem(int image, String name) {
        this.image = image;
        this.name = name;
    }
}
