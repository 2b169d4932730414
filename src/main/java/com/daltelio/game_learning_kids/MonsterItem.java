package com.daltelio.game_learning_kids;

/**
 * A monster body of the munching-monster game: its picture and the colour id of the foods it
 * takes on.
 */
public final class MonsterItem {
    public final int imageRes;
    public final int colorId;

    public MonsterItem(int imageRes, int colorId) {
        this.imageRes = imageRes;
        this.colorId = colorId;
    }
}
