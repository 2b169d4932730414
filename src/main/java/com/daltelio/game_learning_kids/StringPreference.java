/*
 * Wraps one key of the preferences from store: getString reads it on its first call and caches it,
 * and putString writes through apply and updates the cache.
 */
package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;

/**
 * A string setting of the measurement preferences, read once and then cached; null removes it.
 */
public final class StringPreference {
    public final SessionStore store;
    public final String key;
    public boolean loaded;
    public String cachedValue;

    public StringPreference(SessionStore store, String key) {
        this.store = store;
        Preconditions.checkNotEmpty(key);
        this.key = key;
    }

    public final String getString() {
        // The loaded flag, not a null check, guards the read, so a missing key is cached as null
        // and is not read again.
        if (!loaded) {
            loaded = true;
            cachedValue = store.getPrefs().getString(key, null);
        }
        return cachedValue;
    }

    public final void putString(String value) {
        SharedPreferences.Editor editor = store.getPrefs().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
        cachedValue = value;
    }
}
