/*
 * Builds a log tag once, when the class is loaded, by passing a fixed name to
 * WorkLogger.createTag, and keeps it in TAG.
 */
package com.daltelio.game_learning_kids;

public abstract class ConstraintsTrackerTags {

    public static final String TAG;

    static {
        String tagWithPrefix = WorkLogger.createTag("WorkConstraintsTracker");
        AppUtils.requireNotNull(tagWithPrefix, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tagWithPrefix;
    }
}
