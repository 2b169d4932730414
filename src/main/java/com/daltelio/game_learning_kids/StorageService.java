package com.daltelio.game_learning_kids;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The measurement service's local store of an app's properties: conditional user properties
 * (queryPrimary) and user properties (querySecondary), each by app id, origin and name prefix (an
 * empty origin or name matches all). It lives in the service's database file.
 */
public final class StorageService extends InitializableBase {
    public static final String DATABASE_NAME = "google_app_measurement_local.db";

    public SQLiteDatabase database;
    public boolean started;

    public StorageService(ConsentManager manager) {
        super(manager);
    }

    /** Opens the store once; later calls find it open. */
    public final void init() {
        if (!this.initialized) {
            initialize();
        }
    }

    @Override
    public final void onInitialize() {
        this.database = SQLiteDatabase.openOrCreateDatabase(this.analytics.context.getDatabasePath(DATABASE_NAME), null);
        this.database.execSQL("CREATE TABLE IF NOT EXISTS conditional_properties (app_id TEXT NOT NULL, origin TEXT NOT NULL, name TEXT NOT NULL, value TEXT, active INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (app_id, name))");
        this.database.execSQL("CREATE TABLE IF NOT EXISTS user_attributes (app_id TEXT NOT NULL, origin TEXT NOT NULL, name TEXT NOT NULL, value TEXT, PRIMARY KEY (app_id, name))");
    }

    public final void start() {
        checkInitialized();
        this.started = true;
    }

    /** The conditional user properties of appId whose origin and name match. */
    public final ArrayList queryPrimary(String appId, String origin, String namePrefix) {
        return query("conditional_properties", new String[]{"app_id", "origin", "name", "value", "active"}, appId, origin, namePrefix);
    }

    /** The user properties of appId whose origin and name match. */
    public final ArrayList querySecondary(String appId, String origin, String namePrefix) {
        return query("user_attributes", new String[]{"app_id", "origin", "name", "value"}, appId, origin, namePrefix);
    }

    public final ArrayList query(String table, String[] columns, String appId, String origin, String namePrefix) {
        checkInitialized();
        ArrayList<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder("app_id = ?");
        args.add(appId);
        if (origin != null && origin.length() > 0) {
            selection.append(" AND origin = ?");
            args.add(origin);
        }
        if (namePrefix != null && namePrefix.length() > 0) {
            selection.append(" AND name GLOB ?");
            args.add(namePrefix + "*");
        }
        ArrayList rows = new ArrayList();
        Cursor cursor = this.database.query(table, columns, selection.toString(), args.toArray(new String[0]), null, null, "name");
        try {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
