/*
 * Provides one shared instance, built when the class loads, whose executor field holds an
 * AnalyticsTracker constructed with argument 18.
 */
package com.daltelio.game_learning_kids;

import android.os.Looper;

public final class MainExecutor {
    public static final MainExecutor INSTANCE;
    public final AnalyticsTracker executor;

    public MainExecutor(AnalyticsTracker tracker, Looper looper) {
        this.executor = tracker;
    }

    static {
        INSTANCE = new MainExecutor(new AnalyticsTracker(18), Looper.getMainLooper());
    }
}
