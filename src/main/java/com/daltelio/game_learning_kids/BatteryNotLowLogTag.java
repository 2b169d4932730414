package com.daltelio.game_learning_kids;

/**
 * Log tag for battery not low tracker.
 */
public abstract class BatteryNotLowLogTag {

    /**
     * Built once when the class loads, so every use shares this tag.
     */
    public static final String tag = WorkLogger.createTag("BatteryNotLowTracker");
}
