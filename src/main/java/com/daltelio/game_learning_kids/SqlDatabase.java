package com.daltelio.game_learning_kids;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {

    SqlDatabase3 getDao();

    void setWriteAheadLoggingEnabled(boolean z);

}
