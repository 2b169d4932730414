/*
 * Builder seeded with LessonSource's default instance that reads the title from the wrapped
 * instance.
 */
package com.daltelio.game_learning_kids;

public final class DefaultLessonProvider
        extends GeneratedBuilder {
    public DefaultLessonProvider() {
        super(LessonSource.getDefaultInstance());
    }

    public final String getTitle() {
        return ((LessonSource) instance).getTitle();
    }
}
