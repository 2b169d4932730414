package com.daltelio.game_learning_kids;

/**
 * A vehicle of the vehicle quiz: the name its image and shadow are tagged with, its picture and
 * its sound.
 */
public final class QuizItem {
    public final String name;
    public final int imageResId;
    public final int soundResId;

    public QuizItem(String name, int imageResId, int soundResId) {
        this.name = name;
        this.imageResId = imageResId;
        this.soundResId = soundResId;
    }
}
