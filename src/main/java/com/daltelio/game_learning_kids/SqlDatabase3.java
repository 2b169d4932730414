/*
 * Contract for a SQL database handle that can be closed. It covers transaction control, statement
 * compilation, running raw SQL, checks of the open state and lock ownership, and cursor queries
 * with optional cancellation.
 */
package com.daltelio.game_learning_kids;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqlDatabase3 extends SqlDatabase2, Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    TimedValues compileStatement(String str);

    void endTransaction();

    void execSQL(String str);

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    Cursor query(TitledCallback query);

    Cursor queryWithCancel(TitledCallback cursorCallback, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();
}
