/*
 * Holds one breadcrumb until it is run. Running it writes the timestamp, a space and the message
 * as a single debug line under the FirebaseCrashlytics tag.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

/** Writes one analytics breadcrumb (timestamp in milliseconds since the session began). */
public final class DeferredBreadcrumbTask implements Runnable {
    public final Object session;
    public final long timestamp;
    public final String message;

    public DeferredBreadcrumbTask(Object session, long timestamp, String message) {
        this.session = session;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        // For example, timestamp 1500 and message "tap" log the line "1500 tap".
        Log.d("FirebaseCrashlytics", timestamp + " " + message);
    }
}
