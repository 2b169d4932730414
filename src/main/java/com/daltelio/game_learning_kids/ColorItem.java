package com.daltelio.game_learning_kids;

/**
 * A colour of the shape games, or a picture of the colour-matching game.
 * The colour form holds the colour resource, its id (the tag that pieces and targets carry) and the
 * sound naming it; the picture form holds a drawable (first) and the colour resource it matches (second).
 */
public final class ColorItem {
    public final int colorRes;
    public final int id;
    public final int colorId;
    public final int soundRes;
    public final int first;
    public final int second;

    public ColorItem(int colorRes, int id, int soundRes) {
        this.colorRes = colorRes;
        this.id = id;
        this.colorId = id;
        this.soundRes = soundRes;
        this.first = colorRes;
        this.second = id;
    }

    public ColorItem(int first, int second) {
        this.first = first;
        this.second = second;
        this.colorRes = second;
        this.id = second;
        this.colorId = second;
        this.soundRes = 0;
    }
}
