package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.WindowManager;

/**
 * The app's database of players and of their progress report, and the screen setup that the
 * games run in onCreate (the screen stays on while a game is shown).
 *
 * table_player: ID, NAME, AGE, PICTURE (avatar index).
 * table_report: ID, CATEGORY, PLAY_COUNT, SCORE, IS_TRACKED, PLAYER_ID, one row per skill category
 * and player.
 * table_game: ID, PRODUCT_ID, then one unlock count per profile (P1..P4).
 * table_shown: ID, GAME, PLAYER_ID, SHOWN: whether a player's menu shows a game (the info dialog's
 * checkbox); a game without a row is shown.
 */
public class ScreenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "kids_games.db";
    public static final int DATABASE_VERSION = 1;

    /** The shared helper, set by getInstance; both names are read by the database tasks. */
    public static ScreenHelper instance;
    public static ScreenHelper database;

    public ScreenHelper(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                DATABASE_NAME, null, DATABASE_VERSION);
        if (instance == null) {
            instance = this;
            database = this;
        }
    }

    public static synchronized ScreenHelper getInstance(Context context) {
        if (instance == null) {
            new ScreenHelper(context);
        }
        return instance;
    }

    public static ScreenHelper create(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_player (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, AGE INTEGER, PICTURE INTEGER)");
        db.execSQL("CREATE TABLE table_report (ID INTEGER PRIMARY KEY AUTOINCREMENT, CATEGORY TEXT, PLAY_COUNT INTEGER, SCORE INTEGER, IS_TRACKED INTEGER, PLAYER_ID INTEGER)");
        db.execSQL("CREATE TABLE table_game (ID INTEGER PRIMARY KEY AUTOINCREMENT, PRODUCT_ID TEXT, P1 INTEGER DEFAULT 0, P2 INTEGER DEFAULT 0, P3 INTEGER DEFAULT 0, P4 INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE table_shown (ID INTEGER PRIMARY KEY AUTOINCREMENT, GAME TEXT, PLAYER_ID INTEGER, SHOWN INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_player");
        db.execSQL("DROP TABLE IF EXISTS table_report");
        db.execSQL("DROP TABLE IF EXISTS table_game");
        db.execSQL("DROP TABLE IF EXISTS table_shown");
        onCreate(db);
    }

    // ---- players ----

    /** Every player row: ID, NAME, AGE, PICTURE. */
    public Cursor queryPlayers() {
        return getReadableDatabase().rawQuery("SELECT * FROM table_player", null);
    }

    public Cursor getProfiles() {
        return queryPlayers();
    }

    public Cursor getAllUsers() {
        return queryPlayers();
    }

    public Cursor queryProfiles() {
        return queryPlayers();
    }

    public Cursor queryAllRows() {
        return queryPlayers();
    }

    // ---- report ----

    /** The report rows of one player: ID, CATEGORY, PLAY_COUNT, SCORE, IS_TRACKED, PLAYER_ID. */
    public Cursor queryRows(int playerId) {
        return getReadableDatabase().rawQuery("SELECT * FROM table_report WHERE PLAYER_ID = ?",
                new String[]{String.valueOf(playerId)});
    }

    public Cursor queryReports(int playerId) {
        return queryRows(playerId);
    }

    public long insertRow(String category, int playCount, int score, int playerId, boolean tracked) {
        ContentValues values = new ContentValues();
        values.put("CATEGORY", category);
        values.put("PLAY_COUNT", playCount);
        values.put("SCORE", score);
        values.put("IS_TRACKED", tracked ? 1 : 0);
        values.put("PLAYER_ID", playerId);
        return getWritableDatabase().insert("table_report", null, values);
    }

    /** Stores a category's new play count and score for the player, off the UI thread. */
    public static void updateRow(int playCount, int score, String category, int playerId) {
        new DatabaseUpdateTask(category, playCount, score, playerId).execute(new Integer[0]);
    }

    // ---- games shown in the menu ----

    public boolean isGameShown(String game, int playerId) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT SHOWN FROM table_shown WHERE GAME = ? AND PLAYER_ID = ?",
                new String[]{game, String.valueOf(playerId)});
        try {
            return !cursor.moveToFirst() || cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public void setGameShown(String game, int playerId, boolean shown) {
        ContentValues values = new ContentValues();
        values.put("SHOWN", shown ? 1 : 0);
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {game, String.valueOf(playerId)};
        if (db.update("table_shown", values, "GAME = ? AND PLAYER_ID = ?", args) == 0) {
            values.put("GAME", game);
            values.put("PLAYER_ID", playerId);
            db.insert("table_shown", null, values);
        }
    }

    // ---- screen setup ----

    /** Keeps the screen on while the activity is shown; a plain context has no window to set. */
    public static void keepScreenOn(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void setup(Context context) {
        keepScreenOn(context);
    }

    public static void setUp(Context context) {
        keepScreenOn(context);
    }

    public static void setupScreen(Context context) {
        keepScreenOn(context);
    }

    public static void init(Context context) {
        keepScreenOn(context);
    }

    public static void initialize(Context context) {
        keepScreenOn(context);
    }

    public static void configure(Context context) {
        keepScreenOn(context);
    }

    public static void prepare(Context context) {
        keepScreenOn(context);
    }

    public static void applyScreenSettings(Context context) {
        keepScreenOn(context);
    }

    /** Full screen as well: the system bars are hidden too. */
    public static void setupFullScreen(Activity activity) {
        keepScreenOn(activity);
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void hideSystemUi(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void applyFullscreen(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void applyFullScreen(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }
}
