/*
 * Holds the storage-not-low tracker's log tag, built once during static initialization from
 * WorkLogger.createTag.
 */
package com.daltelio.game_learning_kids;

public abstract class StorageNotLowTags {
    public static final String TAG;

    static {
        String tagWithPrefix = WorkLogger.createTag("StorageNotLowTracker");
        Analytics.requireNotNull(tagWithPrefix, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tagWithPrefix;
    }
}
