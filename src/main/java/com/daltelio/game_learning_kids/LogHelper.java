package com.daltelio.game_learning_kids;

import android.util.Log;

/**
 * Debug logging of a message with a number appended: message + value, logged under tag.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder message, int value, String tag) {
        message.append(value);
        Log.d(tag, message.toString());
    }

    public static void logWithValue(StringBuilder message, int value, String tag) {
        appendAndLog(message, value, tag);
    }
}
