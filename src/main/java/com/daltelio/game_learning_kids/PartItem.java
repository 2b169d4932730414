package com.daltelio.game_learning_kids;

/**
 * One page of the body-parts screen: the picture of the part, the picture of its name and the
 * sound that names it. The cover page has no pictures (0), only its sound.
 */
public final class PartItem {
    public final int bodyPartsRes;
    public final int nameRes;
    public final int soundRes;

    public PartItem(int bodyPartsRes, int nameRes, int soundRes) {
        this.bodyPartsRes = bodyPartsRes;
        this.nameRes = nameRes;
        this.soundRes = soundRes;
    }
}
