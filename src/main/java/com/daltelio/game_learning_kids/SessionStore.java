package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The measurement preferences of the app: session times and flags, the install referrer, the
 * stored app instance id and the stored consent.
 */
public final class SessionStore {
    public final AnalyticsCore analytics;
    public SharedPreferences preferences;
    public final BooleanPreference activeFlag = new BooleanPreference(this, "session_active", false);
    public final BooleanPreference backgroundedFlag = new BooleanPreference(this, "app_backgrounded", false);
    public final PreferenceLongValue lastActiveTime = new PreferenceLongValue(this, "last_pause_time", 0L);
    public final PreferenceLongValue sessionStartTime = new PreferenceLongValue(this, "session_id", 0L);
    /** The session timeout the app set, in milliseconds; 0 while it set none. */
    public final PreferenceLongValue sessionTimeout = new PreferenceLongValue(this, "session_timeout", 0L);
    public final PreferenceLongValue lastEventTime = new PreferenceLongValue(this, "last_event_time", 0L);
    public final DiskCacheEditor installReferrer = new DiskCacheEditor(this, "deferred_attribution_cache");
    public final DiskCacheEditor lastEventUri = new DiskCacheEditor(this, "last_event_uri");
    public final DiskCacheEditor storage = new DiskCacheEditor(this, "app_instance_id");
    /** Whether analytics collection waits until the app turns it on. */
    public final BooleanPreference deferredCollection = new BooleanPreference(this, "deferred_analytics_collection", false);
    /** The session id last handed to the event front end (AnalyticsCore2.sessionIdStore). */
    public final StringPreference storedSessionId = new StringPreference(this, "stored_session_id");
    /** The feature rollouts remote config made active. */
    public final StringPreference rolloutEditor = new StringPreference(this, "firebase_feature_rollouts");
    /** A value the session tracker keeps until the next start clears it. */
    public final StringPreference pendingValue = new StringPreference(this, "pending_value");
    /** The default event parameters (a Bundle kept as JSON). */
    public final TintedImageHelper context = new TintedImageHelper(this);
    /** The time of the first open and the counter of the current session (0 = none). */
    public final Counter firstOpenStore = new Counter();
    public final Counter sessionIdCounter = new Counter();
    /** The core the store belongs to (the same as analytics). */
    public final AnalyticsCore owner;
    /** Set once the core started the store as one of its components. */
    public boolean initialized;
    /** The preferences file, once opened (the same as preferences). */
    public SharedPreferences prefs;

    public SessionStore(AnalyticsCore analytics) {
        this.analytics = analytics;
        this.owner = analytics;
    }

    /** Opens the measurement preferences file of the app. */
    public final void init() {
        this.preferences = this.analytics.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.prefs = this.preferences;
    }

    /** Sets the store up as a component of the core: opens its preferences. */
    public final void initStore() {
        init();
    }

    /** Opens the preferences if they are not open yet. */
    public final void initPrefs() {
        getPreferences();
    }

    /** The stored measurement switch, or null when the app never set one. */
    public final Boolean getAnalyticsEnabled() {
        SharedPreferences preferences = getPreferences();
        if (!preferences.contains("measurement_enabled")) {
            return null;
        }
        return Boolean.valueOf(preferences.getBoolean("measurement_enabled", true));
    }

    /** Stores the measurement switch; null removes it. */
    public final void setAnalyticsEnabled(Boolean enabled) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (enabled != null) {
            editor.putBoolean("measurement_enabled", enabled.booleanValue());
        } else {
            editor.remove("measurement_enabled");
        }
        editor.apply();
    }

    public final void setDeferred(boolean deferred) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("deferred_analytics_collection", deferred);
        editor.apply();
    }

    /**
     * Whether consent from this source may replace the stored one: a source may override the
     * stored consent when its number is not above the stored consent_source (100 when none).
     */
    public final boolean isSourceAllowed(int source) {
        return source <= getPreferences().getInt("consent_source", 100);
    }

    public final boolean isSessionExpired(long now) {
        return isExpired(now);
    }

    public final SharedPreferences getPreferences() {
        if (this.preferences == null) {
            init();
        }
        return this.preferences;
    }

    public final SharedPreferences getPrefs() {
        return getPreferences();
    }

    /**
     * The stored consent: "G1" followed by one character per kind of storage, '1' granted, '0'
     * denied, anything else unset.
     */
    public final AnalyticsEvent consent() {
        String stored = getPreferences().getString("consent_settings", "G1");
        AnalyticsEvent consent = new AnalyticsEvent();
        ConsentKey[] keys = ConsentKey.values();
        for (int i = 0; i < keys.length && i + 2 < stored.length(); i++) {
            char c = stored.charAt(i + 2);
            if (c == '1') {
                consent.values.put(keys[i], Boolean.TRUE);
            } else if (c == '0') {
                consent.values.put(keys[i], Boolean.FALSE);
            }
        }
        return consent;
    }

    public final AnalyticsEvent getConsent() {
        return consent();
    }

    /**
     * The session is over when more than the session timeout (the app's, else the configured
     * one) has passed since the last pause.
     */
    public final boolean isExpired(long now) {
        long timeout = this.sessionTimeout.getValue();
        if (timeout <= 0) {
            timeout = this.analytics.config.getLong(null, FlagRegistry2.sessionTimeoutKey);
        }
        return now - this.lastActiveTime.getValue() > timeout;
    }
}
