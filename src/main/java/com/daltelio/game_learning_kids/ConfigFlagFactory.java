package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Builds the flags of one measurement URI; the same factory as {@link UriQuery}, under the name the
 * config flags use.
 */
public final class ConfigFlagFactory {
    public final UriQuery query;

    public ConfigFlagFactory(Uri uri, boolean append, boolean enabled) {
        this.query = new UriQuery(uri, append, enabled);
    }

    public final ConfigFlag putLong(String key, long value) {
        return this.query.putLong(key, value);
    }

    public final ConfigFlag putString(String key, String value) {
        return this.query.putString(key, value);
    }

    public final ConfigFlag putBoolean(String key, boolean value) {
        return this.query.putBoolean(key, value);
    }
}
