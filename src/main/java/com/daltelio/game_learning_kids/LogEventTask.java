package com.daltelio.game_learning_kids;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Logs one analytics event of the app: the app keeps its own record of the event (name, origin,
 * parameters and time) and hands it on to Firebase Analytics. Nothing else is sent from here.
 */
public final class LogEventTask implements Runnable {
    /** The app's record of the events it logged, the most recent last; it keeps the last 100. */
    public static final List<EventParcel> recorded = Collections.synchronizedList(new ArrayList<EventParcel>());

    public final FirebaseAnalytics analytics;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromScreen;
    public final long timestamp;

    public LogEventTask(FirebaseAnalytics analytics, String origin, String name, Bundle params, boolean fromScreen) {
        this.analytics = analytics;
        this.origin = origin == null ? "app" : origin;
        this.name = name;
        // A copy, so later changes the caller makes to its bundle are not logged.
        this.params = params == null ? new Bundle() : new Bundle(params);
        this.fromScreen = fromScreen;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final void run() {
        synchronized (recorded) {
            recorded.add(new EventParcel(this.name, new ParamHolder(this.params), this.origin, this.timestamp));
            while (recorded.size() > 100) {
                recorded.remove(0);
            }
        }
        if (this.analytics != null) {
            this.analytics.logEvent(this.name, new Bundle(this.params));
        }
    }
}
