/*
 * Long value stored in the SessionStore's SharedPreferences under a fixed key. The first read
 * loads it, or the default, and caches it. A write stores it with apply and updates the cache at
 * once. Each get/set pair is an alias for getValue and setValue.
 */
package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;

public final class PreferenceLongValue {
    public final long defaultValue;
    public final String key;
    public final SessionStore preferences;
    public boolean loaded;
    public long cachedValue;

    public PreferenceLongValue(SessionStore preferences, String key, long defaultValue) {
        this.preferences = preferences;
        // The key must be non-empty.
        ArgumentChecks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        // Once loaded, later changes made to the stored value by other code are not seen here.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getPreferences().getLong(this.key, this.defaultValue);
        }

        return this.cachedValue;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor edit = this.preferences.getPreferences()
                .edit();
        edit.putLong(this.key, value);
        // apply saves to disk in the background, and the cache update below lets getValue return
        // the new value at once. loaded is not set, so a first read after a write reloads from
        // SharedPreferences, whose in-memory copy apply has already changed.
        edit.apply();
        this.cachedValue = value;
    }

    public final long get() {
        return getValue();
    }

    public final void set(long value) {
        setValue(value);
    }

    public final long getMillis() {
        return getValue();
    }

    public final void setMillis(long value) {
        setValue(value);
    }
}
