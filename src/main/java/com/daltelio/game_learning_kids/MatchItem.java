package com.daltelio.game_learning_kids;

/**
 * One picture of the opposites board: its position (x, y), its picture and its sound, as the
 * line-match view reads them (LineMatchPicture: left, top, right, bottom).
 */
public final class MatchItem extends LineMatchPicture {
    public MatchItem(int x, int y, int imageRes, int soundRes) {
        super(x, y, imageRes, soundRes);
    }
}
