package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;

/**
 * The remote config fetch status kept in preferences under "last_fetch_status": -1 success (with
 * "last_fetch_time_in_millis"), 1 failure, 2 throttled. Writers hold lock.
 */
public final class FetchMetadata {
    public final SharedPreferences prefs;
    public final Object lock = new Object();

    public FetchMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final void recordFailure() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public final void recordThrottled() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 2).apply();
        }
    }
}
