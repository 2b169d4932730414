/*
 * Holds a log tag built once, when the class loads, from the ConstraintTrkngWrkr prefix.
 */
package com.daltelio.game_learning_kids;

public abstract class TrackingWorkerTag {

    public static final String TAG;

    static {
        String invoke = WorkLogger.createTag("ConstraintTrkngWrkr");
        AppUtils.requireNotNull(invoke, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = invoke;
    }
}
