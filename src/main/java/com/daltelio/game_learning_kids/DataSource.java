package com.daltelio.game_learning_kids;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

/**
 * The transport's event store as the uploader uses it: its database, and the record of events
 * dropped before upload (insertEvent).
 */
public interface DataSource {
    SQLiteDatabase getWritableDatabase();

    void insertEvent(EventRecord record);

    /**
     * The ids as an SQL list, e.g. "(1, 2, 3)".
     */
    static String joinIds(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
