package com.daltelio.game_learning_kids;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {

    SqlDatabase3 getDao();

    /** The writable database; the same as getDao. */
    default SqlDatabase3 getWritableDatabase() {
        return getDao();
    }

    void setWriteAheadLoggingEnabled(boolean z);

}
