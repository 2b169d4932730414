package com.daltelio.game_learning_kids;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;

/**
 * The schema side of an open helper: it creates and upgrades the database of its version, and
 * deletes a corrupt database file so that the next open starts afresh.
 */
public abstract class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }

    public void onConfigure(SqlDatabase3 db) {
    }

    public abstract void onCreate(SqlDatabase3 db);

    public abstract void onUpgrade(SqlDatabase3 db, int oldVersion, int newVersion);

    public void onDowngrade(SqlDatabase3 db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SqlDatabase3 db) {
    }

    /** Deletes the database file of a corrupt database (an in-memory one has none). */
    public void onCorruption(SQLiteDatabase db) {
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
        if (!db.isOpen()) {
            deleteDatabaseFile(db.getPath());
            return;
        }
        try {
            db.close();
        } catch (SQLiteException e) {
            // The file is deleted below whether or not close succeeds.
        }
        deleteDatabaseFile(db.getPath());
    }

    public static void deleteDatabaseFile(String path) {
        if (path == null || path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + path);
        try {
            SQLiteDatabase.deleteDatabase(new File(path));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
