package com.daltelio.game_learning_kids;

/**
 * A shelf item: its picture and the category it belongs to (1 fish, 2 fruit, 3 other).
 */
public final class GameItem {
    public final int imageRes;
    public final int category;

    public GameItem(int imageRes, int category) {
        this.imageRes = imageRes;
        this.category = category;
    }
}
