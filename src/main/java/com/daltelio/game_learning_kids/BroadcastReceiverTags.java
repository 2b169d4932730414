/*
 * Holds one log tag, built once when the class loads from a fixed name via WorkLogger.createTag.
 */
package com.daltelio.game_learning_kids;

abstract public class BroadcastReceiverTags {

    public static final String TAG;

    static {
        String tag = WorkLogger.createTag("BrdcstRcvrCnstrntTrckr");
        Analytics.requireNotNull(tag, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = tag;
    }
}
