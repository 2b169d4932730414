/*
 * Bundles a width and a height, set once by the constructor in that order.
 */
package com.daltelio.game_learning_kids;

/**
 * Immutable width and height pair.
 */
public final class FishTrashItem {
    public final int width;
    public final int height;

    public FishTrashItem(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
