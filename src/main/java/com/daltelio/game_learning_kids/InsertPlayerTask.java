/*
 * Inserts one player row, holding the name, age and picture id given at construction, into
 * table_player on an AsyncTask background thread.
 */
package com.daltelio.game_learning_kids;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

public final class InsertPlayerTask extends AsyncTask<Integer, Void, Void> {
    public final String playerName;
    public final int playerAge;
    public final int playerPicture;

    public InsertPlayerTask(String playerName, int playerAge, int playerPicture) {
        this.playerName = playerName;
        this.playerAge = playerAge;
        this.playerPicture = playerPicture;
    }


    @Override // android.os.AsyncTask
    public final Void doInBackground(Integer[] numArr) {
        // Opens the shared helper's writable database off the main thread, because this method
        // runs in the background.
        SQLiteDatabase database = ScreenHelper.database.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", this.playerName);
        contentValues.put("AGE", Integer.valueOf(playerAge));
        contentValues.put("PICTURE", Integer.valueOf(playerPicture));
        database.insert("table_player", null, contentValues);
        return null;
    }
}
