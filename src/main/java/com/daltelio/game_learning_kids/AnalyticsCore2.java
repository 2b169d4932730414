package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The event front end of the measurement core: it takes the events the app logs, keeps them as
 * its own record, and tracks the app instance id, the session id, the consent in force and the
 * collection switch.
 */
public final class AnalyticsCore2 extends InitializableComponent implements EventLogger {
    public final AnalyticsCore analyticsCore;
    public final AnalyticsCore owner;
    public final AtomicReference<String> idHolder = new AtomicReference<>();
    public final AtomicReference<String> sessionIdStore = new AtomicReference<>();
    public AnalyticsInterceptor interceptor;
    public SessionTracker sessionTracker;
    public AnalyticsEvent consent;
    public int consentSource = 100;
    public long consentTimestamp;
    public AnalyticsEvent pendingConsent;
    public long lastTimestamp;
    public Boolean collectionEnabled;
    public final List<EventParcel> loggedEvents = new ArrayList<>();
    /** The user properties set, by name. */
    public final Map<String, UserAttributeData> userProperties = new LinkedHashMap<>();

    public AnalyticsCore2(AnalyticsCore core) {
        super(core);
        this.analyticsCore = core;
        this.owner = core;
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    /** The core must be set up before events are taken. */
    public final void init() {
        checkInitialized();
    }

    /** Work on the core's state runs off the main thread. */
    public final void initCore() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Records an event: name, parameters, origin and time. */
    public final void logEvent(String origin, String name, long timestamp, Bundle params, boolean fromApp, boolean checkInterceptor, boolean fromScreen, String appId) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (this.loggedEvents) {
            this.loggedEvents.add(new EventParcel(name, new ParamHolder(copy), origin, timestamp));
        }
    }

    public final void logEvent(Bundle params, String origin, String name) {
        logEvent(origin, name, System.currentTimeMillis(), params, false, true, false, null);
    }

    @Override
    public final void logEvent(long timestamp, Bundle params, String origin, String name) {
        logEvent(origin, name, timestamp, params, false, true, false, null);
    }

    /** Keeps the user property's latest value with its origin and time. */
    @Override
    public final void recordSession(long timestamp, Object value, String origin, String name) {
        synchronized (this.userProperties) {
            this.userProperties.put(name, new UserAttributeData(name, timestamp, value == null ? null : String.valueOf(value), origin));
        }
    }

    /** A bundle of events handed over at once: each key names an event and holds its params. */
    public final void handleBundle(Bundle events, int source, long timestamp) {
        for (String name : events.keySet()) {
            Object value = events.get(name);
            logEvent("app", name, timestamp, value instanceof Bundle ? (Bundle) value : new Bundle(), true, false, false, null);
        }
    }

    /** The consent the next dispatch will apply. */
    public final void attachEvent(AnalyticsEvent consentUpdate) {
        this.pendingConsent = consentUpdate;
    }

    public final void trackEvent(AnalyticsEvent consentUpdate) {
        attachEvent(consentUpdate);
    }

    public final void updateTimestamp(long timestamp, boolean force) {
        if (force || timestamp > this.lastTimestamp) {
            this.lastTimestamp = timestamp;
        }
    }

    /**
     * Applies a consent update from a source with its time; an update older than the one in force
     * is dropped unless forced.
     */
    public static void dispatch(AnalyticsCore2 core, AnalyticsEvent consentUpdate, int source, long timestamp, boolean fromQueue, boolean force) {
        if (!force && timestamp < core.consentTimestamp) {
            core.analyticsCore.logger.infoLogger.log(consentUpdate, "Dropped out-of-date consent setting, proposed settings");
            return;
        }
        core.pendingConsent = consentUpdate;
        core.consentSource = source;
        core.consentTimestamp = timestamp;
    }

    public static void sendEvent(AnalyticsCore2 core, AnalyticsEvent consentUpdate, int source, long timestamp, boolean fromQueue, boolean force) {
        dispatch(core, consentUpdate, source, timestamp, fromQueue, force);
    }

    /** When analytics storage is granted again, the previous consent's id is dropped. */
    public static void dispatchFallback(AnalyticsCore2 core, AnalyticsEvent consentUpdate, AnalyticsEvent previous) {
        if (consentUpdate.isGranted(ConsentKey.ANALYTICS_STORAGE) && !previous.isGranted(ConsentKey.ANALYTICS_STORAGE)) {
            core.idHolder.set(null);
        }
    }

    public static void sendPending(AnalyticsCore2 core, AnalyticsEvent consentUpdate, AnalyticsEvent previous) {
        dispatchFallback(core, consentUpdate, previous);
    }

    public final void recordEvent(AnalyticsEvent consent, int source, long timestamp) {
        this.consent = consent;
        this.consentSource = source;
        this.consentTimestamp = timestamp;
    }

    public final void setConsent(AnalyticsEvent consent) {
        this.consent = consent;
    }

    /** Sets the collection switch; persisting keeps it for later starts. */
    public final void setFlag(Boolean enabled, boolean persist) {
        this.collectionEnabled = enabled;
        if (persist) {
            this.analyticsCore.dataCollectionEnabled = enabled;
        }
    }

    /** The collection switch changed: with collection off, the recorded events are dropped. */
    public final void onDataCollectionChanged() {
        if (!this.analyticsCore.isCollectionEnabled()) {
            flush();
        }
    }

    /** Drops the recorded events. */
    public final void flush() {
        synchronized (this.loggedEvents) {
            this.loggedEvents.clear();
        }
    }

    /** Clears the app instance id, the session and the recorded events. */
    public final void resetAnalyticsState(long timestamp, boolean clearConsent) {
        this.idHolder.set(null);
        this.sessionIdStore.set(null);
        flush();
        if (clearConsent) {
            this.pendingConsent = null;
        }
        this.lastTimestamp = timestamp;
    }
}
