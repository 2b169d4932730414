package com.daltelio.game_learning_kids;

/** The statements a migration or a trigger sync runs on an open database, in its transactions. */
public interface SqlDatabase2 {
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    void execSQL(String sql);
}
