package com.daltelio.game_learning_kids;

/**
 * A number of the brick-wall game with the sound that says it.
 */
public final class NumberItem {
    public final int soundResId;
    public final int value;

    public NumberItem(int soundResId, int value) {
        this.soundResId = soundResId;
        this.value = value;
    }
}
