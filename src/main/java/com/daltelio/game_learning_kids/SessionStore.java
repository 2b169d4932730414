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
    public final PreferenceLongValue lastEventTime = new PreferenceLongValue(this, "last_event_time", 0L);
    public final DiskCacheEditor installReferrer = new DiskCacheEditor(this, "deferred_attribution_cache");
    public final DiskCacheEditor lastEventUri = new DiskCacheEditor(this, "last_event_uri");
    public final DiskCacheEditor storage = new DiskCacheEditor(this, "app_instance_id");

    public SessionStore(AnalyticsCore analytics) {
        this.analytics = analytics;
    }

    /** Opens the measurement preferences file of the app. */
    public final void init() {
        this.preferences = this.analytics.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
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

    /** The session is over when more than the session timeout has passed since the last pause. */
    public final boolean isExpired(long now) {
        long timeout = this.analytics.config.getLong(null, FlagRegistry2.sessionTimeoutKey);
        return now - this.lastActiveTime.getValue() > timeout;
    }
}
