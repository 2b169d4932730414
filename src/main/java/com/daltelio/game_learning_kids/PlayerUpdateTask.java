package com.daltelio.game_learning_kids;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

/**
 * Saves the first player's profile off the main thread: name, age and picture of row 1, which is
 * created when it does not exist yet. The Integer arguments passed to execute are ignored.
 */
public final class PlayerUpdateTask extends AsyncTask<Integer, Void, Void> {
    public final String playerName;
    public final int playerAge;
    public final int playerPicture;

    public PlayerUpdateTask(String playerName, int playerAge, int playerPicture) {
        this.playerName = playerName;
        this.playerAge = playerAge;
        this.playerPicture = playerPicture;
    }

    @Override
    protected final Void doInBackground(Integer... args) {
        SQLiteDatabase database = ScreenHelper.database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("NAME", playerName);
        values.put("AGE", Integer.valueOf(playerAge));
        values.put("PICTURE", Integer.valueOf(playerPicture));
        if (database.update("table_player", values, "ID = ?", new String[]{"1"}) == 0) {
            values.put("ID", Integer.valueOf(1));
            database.insert("table_player", null, values);
        }
        return null;
    }
}
