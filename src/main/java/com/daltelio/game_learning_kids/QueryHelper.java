package com.daltelio.game_learning_kids;

import android.content.ContentResolver;
import android.net.Uri;

/** A content query of key/value rows (columns key and value) at a uri. */
public final class QueryHelper {
    public static final String[] projection = {"key", "value"};

    public final ContentResolver database;
    public final Uri uri;

    public QueryHelper(ContentResolver database, Uri uri) {
        this.database = database;
        this.uri = uri;
    }
}
