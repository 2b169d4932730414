package com.daltelio.game_learning_kids;

/**
 * One page of the phonics pager: the letter image, the picture of its word, the word's sound, the
 * letter's sound, the word's name, the page colour, the tilt of the picture and of the letter, and
 * the page type.
 */
public final class PhonicsItem {
    public final int imageRes;
    public final int pictureRes;
    public final int labelRes;
    public final int soundRes;
    public final int nameRes;
    public final int colorRes;
    public final int xPos;
    public final int yPos;
    public final int type;

    public PhonicsItem(int imageRes, int pictureRes, int labelRes, int soundRes, int nameRes, int colorRes,
                       int xPos, int yPos, int type) {
        this.imageRes = imageRes;
        this.pictureRes = pictureRes;
        this.labelRes = labelRes;
        this.soundRes = soundRes;
        this.nameRes = nameRes;
        this.colorRes = colorRes;
        this.xPos = xPos;
        this.yPos = yPos;
        this.type = type;
    }
}
