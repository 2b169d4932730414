package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Flag factory for the session flags: builds its flags on a {@link UriQuery} of the given URI.
 */
public final class XflightValueFlag {
    public final UriQuery query;

    public XflightValueFlag(Uri uri, boolean append, boolean enabled) {
        this.query = new UriQuery(uri, append, enabled);
    }

    public final ConfigFlag<Boolean> putBoolean(String key, boolean value) {
        return this.query.putBoolean(key, value);
    }
}
