package com.daltelio.game_learning_kids;

import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the event store's database, creating and upgrading its tables as needed.
 */
public interface DatabaseSchema {
    SQLiteDatabase getWritableDatabase();
}
