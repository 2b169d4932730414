package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Pairs a Uri with a flag and creates ConfigFlag entries for a key. Each entry boxes its value and
 * is tagged with a type code: 0 for long, 1 for boolean, 3 for string.
 */
public final class UriQuery {
    public final Uri uri;
    public final boolean flag;

    /**
     * Only append is kept, as flag; enabled is not stored.
     */
    public UriQuery(Uri uri, boolean append, boolean enabled) {
        this.uri = uri;
        this.flag = append;
    }

    public final ConfigFlag putLong(String key, long value) {
        return new ConfigFlag(this, key, Long.valueOf(value), 0);
    }

    public final ConfigFlag putString(String key, String value) {
        return new ConfigFlag(this, key, value, 3);
    }

    public final ConfigFlag putBoolean(String key, boolean value) {
        return new ConfigFlag(this, key, Boolean.valueOf(value), 1);
    }
}
