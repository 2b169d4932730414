package com.daltelio.game_learning_kids;

import android.util.Log;

/**
 * A measurement client session: the service it talks to, the clock its tasks are stamped with and
 * whether collection has stopped. Failed tasks report here.
 */
public class AdSession {
    public final String sessionName;
    public final Object timeSource;
    public final ActionExecutor executor;
    public volatile boolean cancelled;
    public AdUnitTracker adUnitTracker;

    public AdSession(String sessionName, Object timeSource, ActionExecutor executor) {
        this.sessionName = sessionName;
        this.timeSource = timeSource;
        this.executor = executor;
    }

    /**
     * A failure that stops collection cancels every later task. Otherwise the data of the failed
     * task is lost, and with report set the loss is sent to the service as health data.
     */
    public final void handleException(Exception e, boolean stopCollection, boolean report) {
        this.cancelled |= stopCollection;
        if (stopCollection) {
            Log.w(this.sessionName, "Data collection startup failed. No data will be collected.", e);
            return;
        }
        if (report) {
            this.executor.execute(new AnalyticsEventTask(this, e));
        }
        Log.w(this.sessionName, "Error with data collection. Data lost.", e);
    }

    public final void reportError(Exception e, boolean stopCollection, boolean report) {
        handleException(e, stopCollection, report);
    }
}
