package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * The measurement client of the app: its session, the ad exposure tracker, the registered event
 * listeners, and the worker its calls to the service run on.
 */
public final class AnalyticsHost extends AdSession {
    public final String tag;
    public final ArrayList listeners = new ArrayList();
    public AdExposureTracker exposureTracker;

    public AnalyticsHost(String tag, Object timeSource, ActionExecutor executor) {
        super(tag, timeSource, executor);
        this.tag = tag;
    }

    /** Runs a call to the measurement service on the client's worker. */
    public final void runOnDynamiteThread(Runnable task) {
        this.executor.execute(task);
    }
}
