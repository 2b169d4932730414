package com.daltelio.game_learning_kids;

/**
 * Names of the crash event files: "event" and a ten-digit counter, then any suffix.
 */
public abstract class FileNameUtils {
    public static final int COUNTER_WIDTH = 10;
    /** The part of an event file name that orders it. */
    public static final int PREFIX_LENGTH = "event".length() + COUNTER_WIDTH;
}
