package com.daltelio.game_learning_kids;

/** One object of the shadow game: its picture, its shadow picture and its type (1..12, unique). */
public final class ShadowItem {
    public final int objectRes;
    public final int shadowRes;
    public final int type;

    public ShadowItem(int objectRes, int shadowRes, int type) {
        this.objectRes = objectRes;
        this.shadowRes = shadowRes;
        this.type = type;
    }
}
