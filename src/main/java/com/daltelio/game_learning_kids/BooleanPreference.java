/*
 * Wraps one boolean stored under a non-empty key in a SessionStore's shared preferences. Storage
 * is read only on the first get, and a cached copy is returned afterwards.
 */
package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public boolean cachedValue;
    public boolean loaded;
    public final SessionStore preferences;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(SessionStore sessionStore, String str, boolean z) {
        this.preferences = sessionStore;
        Preconditions.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = z;
    }

    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = preferences.getPrefs().edit();
        edit.putBoolean(key, z);
        // apply writes to storage in the background, so the cache is updated here for the next
        // getValue to see the new value.
        edit.apply();
        cachedValue = z;
    }


    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            cachedValue = preferences.getPrefs().getBoolean(key, defaultValue);
        }
        return cachedValue;
    }

    /** The session flag forms of getValue and setValue. */
    public final boolean get() {
        return getValue();
    }

    public final void set(boolean z) {
        setValue(z);
    }
}
