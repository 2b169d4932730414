/*
 * Builder that starts from LessonProgress's shared default instance.
 */
package com.daltelio.game_learning_kids;

/**
 * Builder of LessonProgress.
 */
public final class LessonProgressBuilder extends GeneratedBuilder {
    public LessonProgressBuilder() {
        super(LessonProgress.getDefaultInstance());
    }
}
