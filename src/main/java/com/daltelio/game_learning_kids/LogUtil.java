/*
 * Forwards each of its three static methods to LogHelper.appendAndLog, which appends value to the
 * caller's builder before logging it, so the caller's builder keeps the number afterwards.
 */
package com.daltelio.game_learning_kids;

/**
 * Another name for LogHelper's message-plus-number debug log.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void logAppended(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }

    public static void logWithTag(StringBuilder message, int value, String tag) {
        LogHelper.appendAndLog(message, value, tag);
    }
}
