package com.daltelio.game_learning_kids;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the metadata rows of stored events (event id, key, value) into a map from event id to
 * its [key, value] pairs.
 */
public final class DatabaseEntry implements SqlFunction {
    public final Object helper;
    public final Map params;
    public final Object mapper;
    public final int kind;

    public DatabaseEntry(Object helper, Map params, Object mapper, int kind) {
        this.helper = helper;
        this.params = params;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        Cursor cursor = (Cursor) arg;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            List pairs = (List) params.get(eventId);
            if (pairs == null) {
                pairs = new ArrayList();
                params.put(eventId, pairs);
            }
            pairs.add(new String[]{cursor.getString(1), cursor.getString(2)});
        }
        return null;
    }
}
