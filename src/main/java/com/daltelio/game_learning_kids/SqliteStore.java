package com.daltelio.game_learning_kids;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.SystemClock;

/**
 * The transport's event store as the uploader guards it: a step runs in its critical section
 * (addCallback), one transaction, entered once the database lock is free; waiting for it ends with
 * CriticalSectionException after config.timeoutMillis (measured on clock).
 */
public final class SqliteStore extends DatabaseHelper implements TrackedTransaction {
    public final Object clock;
    public final Config config;

    public SqliteStore(Context context, String name, Clock clock, Config config) {
        super(context, name, null, null, false);
        this.clock = clock;
        this.config = config;
    }

    public final SQLiteDatabase openDatabase() {
        Clock wallClock = (Clock) this.clock;
        long start = wallClock.now();
        while (true) {
            try {
                return getWritableDatabase();
            } catch (SQLiteDatabaseLockedException e) {
                if (wallClock.now() >= start + this.config.timeoutMillis) {
                    throw new CriticalSectionException("Timed out while trying to open db.", e);
                }
                SystemClock.sleep(50L);
            }
        }
    }

    @Override
    public final Object addCallback(SqlFunction criticalSection) {
        SQLiteDatabase db = openDatabase();
        Clock wallClock = (Clock) this.clock;
        long start = wallClock.now();
        while (true) {
            try {
                db.beginTransaction();
                break;
            } catch (SQLiteDatabaseLockedException e) {
                if (wallClock.now() >= start + this.config.timeoutMillis) {
                    throw new CriticalSectionException("Timed out while trying to acquire the lock.", e);
                }
                SystemClock.sleep(50L);
            }
        }
        try {
            Object result = criticalSection.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** How long the store waits for its database lock. */
    public static final class Config {
        public final long timeoutMillis;

        public Config(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }
    }
}
