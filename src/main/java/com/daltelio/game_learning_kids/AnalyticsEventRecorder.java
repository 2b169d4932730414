/*
 * Records analytics events into a shared session store and answers whether debug logging is on and
 * whether the stored session has timed out. Every method reaches its collaborators through the one
 * AnalyticsCore passed in, so the worker, store, logger and config are shared with the rest of
 * that core. recordEvent must run on the core's worker thread. Its timestamp is what
 * hasStoredSession and isSessionExpired read back.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public final class AnalyticsEventRecorder {

    public final AnalyticsCore core;

    public AnalyticsEventRecorder(AnalyticsCore core) {
        this.core = core;
    }

    public void recordEvent(String event, Bundle params) {
        AnalyticsWorker worker = core.worker;
        AnalyticsCore.requireComponent(worker);
        worker.checkOnWorkerThread();

        // An event is written to the store only while isEnabled() returns false.
        if (!core.isEnabled()) {
            String eventName = event;
            String eventUri = null;
            // An empty Bundle leaves eventUri null, so nothing is stored and the last event time
            // is kept. An empty event name becomes the path "auto", so "" with {level=2} is stored
            // as "auto?level=2".
            if (!params.isEmpty()) {
                String normalizedName = eventName.isEmpty() ? "auto" : eventName;
                Uri.Builder builder = new Uri.Builder();
                builder.path(normalizedName);
                for (String key : params.keySet()) {
                    String paramValue = params.getString(key);
                    builder.appendQueryParameter(key, paramValue);
                }
                eventUri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(eventUri)) {
                SessionStore currentSession = core.store;
                AnalyticsCore.requireStore(currentSession);
                // The URI and its time are set together so the session time always belongs to the
                // stored event.
                currentSession.lastEventUri.set(eventUri);
                AnalyticsCore.requireStore(currentSession);
                long currentTime = System.currentTimeMillis();
                currentSession.lastEventTime.setMillis(currentTime);
            }
        }
    }

    public boolean isLoggingEnabled() {
        boolean shouldLog = false;
        // Only asks the platform when analyticsTag is empty; any non-empty tag returns false.
        if (TextUtils.isEmpty(core.analyticsTag)) {
            AnalyticsLogger logger = core.logger;
            AnalyticsCore.requireComponent(logger);
            shouldLog = Log.isLoggable(logger.getTag(), Log.DEBUG);
        }
        return shouldLog;
    }

    public boolean hasStoredSession() {
        SessionStore sessionStore = core.store;
        AnalyticsCore.requireStore(sessionStore);
        // A time of zero or less means no event has been recorded.
        return sessionStore.lastEventTime.getMillis() > 0L;
    }

    public boolean isSessionExpired() {
        boolean expired = false;
        if (hasStoredSession()) {
            long currentTime = System.currentTimeMillis();
            SessionStore sessionStore = core.store;
            AnalyticsCore.requireStore(sessionStore);
            long lastEventTime = sessionStore.lastEventTime.getMillis();
            long timeoutMs = core.config.getLong(null, FlagRegistry2.sessionTimeoutKey);
            // Strict comparison: with last event at 1000, now 6000 and a timeout of 5000, the
            // elapsed 5000 is not greater, so the session is not yet expired.
            expired = (currentTime - lastEventTime) > timeoutMs;
        }
        return expired;
    }

    /**
     * The variant argument is ignored; this builds the same recorder as the one-argument
     * constructor.
     */
    public AnalyticsEventRecorder(AnalyticsCore core, int variant) {
        this.core = core;
    }
}
