/*
 * Logger that forwards to android.util.Log only when a call's priority is at least the configured
 * level. The thresholds match Log's constants (DEBUG 3, INFO 4, WARN 5, ERROR 6), so the shared
 * instance, built lazily at level 3, lets every level through.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

public final class WorkLogger {
    public static final Object LOCK = new Object();
    public static volatile WorkLogger instance;
    public final int logLevel;

    public WorkLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    public static WorkLogger getInstance() {
        // Creation happens under LOCK so concurrent first calls build a single instance, and the
        // volatile field lets the unlocked return see it.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new WorkLogger(3);
            }
        }
        return instance;
    }

    // Prefixes the tag with "WM-" and keeps at most 20 characters of it
    public static String createTag(String tag) {
        // Capacity 23 fits the 3-character prefix plus at most 20 tag characters. A tag of exactly
        // 20 characters goes through substring and comes out unchanged.
        int i = 23;
        if (tag.length() < 20) {
            return new StringBuilder(i).append("WM-").append(tag).toString();
        }
        return new StringBuilder(i).append("WM-").append(tag.substring(0, 20)).toString();
    }

    public final void debug(String tag, String message) {
        if (this.logLevel <= 3) {
            Log.d(tag, message);
        }
    }

    public final void error(String tag, String message) {
        if (this.logLevel <= 6) {
            Log.e(tag, message);
        }
    }

    public final void logError(String tag, String message, Throwable throwable) {
        if (this.logLevel <= 6) {
            Log.e(tag, message, throwable);
        }
    }

    public final void info(String tag, String message) {
        if (this.logLevel <= 4) {
            Log.i(tag, message);
        }
    }

    public final void warn(String tag, String message) {
        if (this.logLevel <= 5) {
            Log.w(tag, message);
        }
    }
}
