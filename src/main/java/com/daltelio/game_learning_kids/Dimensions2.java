package com.daltelio.game_learning_kids;

/**
 * Immutable width and height pair.
 */
public final class Dimensions2 {
    public final int width;
    public final int height;

    public Dimensions2(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
