package com.daltelio.game_learning_kids;

/**
 * A sea animal of the colouring game: its picture, fill and outline drawables, the colour it is
 * painted in, the sound naming that colour, and the side it slides in from.
 */
public final class AnimalItem {
    public final int id;
    public final int imageResId;
    public final int fillResId;
    public final int outlineResId;
    public final int color;
    public final int soundRes;
    public final boolean fromRight;

    public AnimalItem(int id, int imageResId, int fillResId, int outlineResId, int color, int soundRes, boolean fromRight) {
        this.id = id;
        this.imageResId = imageResId;
        this.fillResId = fillResId;
        this.outlineResId = outlineResId;
        this.color = color;
        this.soundRes = soundRes;
        this.fromRight = fromRight;
    }
}
