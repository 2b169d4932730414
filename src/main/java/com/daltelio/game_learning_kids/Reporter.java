/*
 * Opens the event store's SQLite database, creates its three tables, and answers the store's limit
 * queries from fixed fields. Events belong to a transport context and metadata rows belong to an
 * event, both through cascading foreign keys. Any version change, up or down, drops all tables and
 * builds them again.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.TimeUnit;

/**
 * The event store's database, and the limits it is kept within. defaultInstance carries the
 * default limits: 10 MB, 200 events a load, 10 s to enter a critical section, 7 days of age.
 */
public final class Reporter extends SQLiteOpenHelper implements StoreSettings, DatabaseSchema {
    public static final int SCHEMA_VERSION = 4;
    /**
     * Built with no context and no database name; its limit fields are the same as any other
     * instance's.
     */
    public static final Reporter defaultInstance = new Reporter(null, null, SCHEMA_VERSION);

    public final int schemaVersion;
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    public final long maxStorageSizeInBytes = 10 * 1024 * 1024;
    public final int loadBatchSize = 200;
    /**
     * 10000 ms, which is 10 seconds.
     */
    public final int criticalSectionEnterTimeoutMs = 10000;
    /**
     * 7 days = 604,800,000 ms.
     */
    public final long eventCleanUpAge = TimeUnit.DAYS.toMillis(7);

    public Reporter(Context context, String dbName, int schemaVersion) {
        super(context, dbName, null, schemaVersion);
        this.schemaVersion = schemaVersion;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Foreign keys are turned on for each connection so ON DELETE CASCADE takes effect:
        // deleting a context row removes its events, and deleting an event removes its metadata.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        // At most one context row may exist for each combination of backend name, priority and
        // extras.
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX events_backend_id on events(context_id)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
    }

    /**
     * Older stores are dropped and made again; their queued events are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Children are dropped before the tables they reference: metadata first, then events, then
        // contexts.
        db.execSQL("DROP TABLE IF EXISTS event_metadata");
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled the same way: all tables are dropped and created again.
        onUpgrade(db, oldVersion, newVersion);
    }
}
