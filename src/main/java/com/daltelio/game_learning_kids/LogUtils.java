/*
 * Four static aliases, each forwarding unchanged to LogHelper.appendAndLog; the caller's
 * StringBuilder keeps the appended number, so reusing it repeats earlier values.
 */
package com.daltelio.game_learning_kids;

/**
 * Another name for LogHelper's message-plus-number debug log.
 */
public final class LogUtils {
    /**
     * No instances; the class only groups the aliases.
     */
    private LogUtils() {
    }

    public static void appendAndLog(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void logAppend(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void logAppended(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void logWithValue(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }
}
