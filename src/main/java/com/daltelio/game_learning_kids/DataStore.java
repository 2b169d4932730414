package com.daltelio.game_learning_kids;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.HashMap;

/**
 * The local store of the analytics service: its database (through the helper), opened once
 * before use, and the uploads scheduled for each transport with their attempt number. first is
 * the service that owns the store.
 */
public final class DataStore {
    public final Object first;
    public final SQLiteOpenHelper helper;
    public final HashMap scheduled = new HashMap();
    public boolean opened;

    public DataStore(Object first, SQLiteOpenHelper helper) {
        this.first = first;
        this.helper = helper;
    }

    /** Marks the store ready; using the database before this is a programming error. */
    public final void open() {
        opened = true;
    }

    /** Opens the store if it is not open yet. */
    public final void ensureReady() {
        if (!opened) {
            open();
        }
    }

    /** Checks the store was opened before a write begins. */
    public final void begin() {
        if (!opened) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    /**
     * Wipes the stored measurement data (after a GMP app id change): the database file is deleted,
     * to be created empty on its next use, and no upload stays scheduled.
     */
    public final synchronized void resetData() {
        File file = new File(database().getPath());
        helper.close();
        SQLiteDatabase.deleteDatabase(file);
        scheduled.clear();
    }

    /** Records that the transport's upload is to be tried again as the given attempt. */
    public final synchronized void schedule(Object transportContext, int attempt) {
        scheduled.put(transportContext, Integer.valueOf(attempt));
    }
}
