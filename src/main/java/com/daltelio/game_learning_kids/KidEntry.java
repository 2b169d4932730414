package com.daltelio.game_learning_kids;

/**
 * A customer of the ice cream shop: the picture shown while the kid waits for the order, the
 * picture shown once the ice cream is handed over, and "boy" or "girl" for the greeting.
 */
public final class KidEntry {
    public final int iceImage;
    public final int imageRes;
    public final String tag;

    public KidEntry(int iceImage, int imageRes, String tag) {
        this.iceImage = iceImage;
        this.imageRes = imageRes;
        this.tag = tag;
    }
}
