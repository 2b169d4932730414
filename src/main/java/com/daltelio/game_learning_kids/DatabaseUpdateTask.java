/*
 * Updates one SQLite row off the main thread, either a report row's play count and score or a
 * player's name, age and picture. The constructor picks the mode, and the same four fields hold
 * different columns in each mode. doInBackground calls updateDatabase, which writes through
 * ScreenHelper.instance.
 */
package com.daltelio.game_learning_kids;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

public final class DatabaseUpdateTask extends AsyncTask<Integer, Void, Integer> {

    public final int count, picture, number;
    public final String text;
    public final int mode;

    /**
     * Mode 0: picture is the player id and text is the category that select the report row; count
     * and number become PLAY_COUNT and SCORE.
     */
    public DatabaseUpdateTask(String text, final int count, final int number, final int picture) {
        this.mode = 0;
        this.text = text;
        this.count = count;
        this.number = number;
        this.picture = picture;
    }

    /**
     * Mode 1: number is the player ID to match; text, count and picture become NAME, AGE and
     * PICTURE.
     */
    public DatabaseUpdateTask(int id, String name, int age, int picture) {
        this.mode = 1;
        this.number = id;
        this.text = name;
        this.count = age;
        this.picture = picture;
    }

    public final void updateDatabase() {
        switch (this.mode) {
            case 0:

                SQLiteDatabase reportDb = ScreenHelper.instance.getWritableDatabase();

                ContentValues reportValues = new ContentValues();

                reportValues.put("PLAY_COUNT", count);
                reportValues.put("SCORE", number);

                reportDb.update("table_report", reportValues, "PLAYER_ID = ? AND CATEGORY = ?",
                        new String[]{String.valueOf(picture), text});

                break;
            default:

                SQLiteDatabase db = ScreenHelper.instance.getWritableDatabase();

                ContentValues cv = new ContentValues();

                cv.put("NAME", text);
                cv.put("AGE", count);
                cv.put("PICTURE", picture);

                db.update("table_player", cv, "ID = ?", new String[]{String.valueOf(number)});

                break;
        }
    }

    @Override
    public final Integer doInBackground(Integer[] object) {
        updateDatabase();
        // Returns null, so the number of rows the update changed is not passed on.
        return null;
    }
    
}
