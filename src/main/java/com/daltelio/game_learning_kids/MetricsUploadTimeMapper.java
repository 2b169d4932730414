/*
 * Reads the last metrics upload time in two stages, selected by kind. Kind 0 queries a
 * SQLiteDatabase and hands the cursor to DatabaseHelper.applyToCursor together with a kind 1
 * mapper. That mapper reads column 0 of the next row and pairs it with timestampMs in a LongPair.
 */
package com.daltelio.game_learning_kids;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class MetricsUploadTimeMapper implements SqlFunction {
    public final long timestampMs;
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch(this.kind){
            default: // чтение значения из курсора
                Cursor cursor = (Cursor) obj;
                // Moves onto the single row that LIMIT 1 allows.
                cursor.moveToNext();
                long uploadGap = cursor.getLong(0);
                LongPair lastMetricsUploadMs = new LongPair(uploadGap, this.timestampMs);
                return lastMetricsUploadMs;
            case 0: // запрос к базе
                SQLiteDatabase _db = (SQLiteDatabase) obj;
                Cursor result = _db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                // timestampMs is carried into the second-stage mapper so that it ends up in the
                // same LongPair as the value read from the database.
                return DatabaseHelper.applyToCursor(result, new MetricsUploadTimeMapper(this.timestampMs, 1));
        }
    }

    public MetricsUploadTimeMapper(long timestampMs, int typeFunc){
        this.kind = typeFunc;
        this.timestampMs = timestampMs;
    }

}
