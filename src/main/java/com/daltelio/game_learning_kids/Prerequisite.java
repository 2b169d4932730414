/*
 * Pairs a lesson id with its prerequisite id. Only prerequisiteId is checked for null when it is
 * built.
 */
package com.daltelio.game_learning_kids;

public final class Prerequisite {
    public final String prerequisiteId;
    public final String lessonId;

    public Prerequisite(String lessonId, String prerequisiteId) {
        Analytics.checkParameterNotNull(prerequisiteId, "prerequisiteId");
        this.lessonId = lessonId;
        this.prerequisiteId = prerequisiteId;
    }
}
