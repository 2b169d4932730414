package com.daltelio.game_learning_kids;

/** The transport's event store as the uploader cleans it: cleanUp drops old events, returning how many. */
public interface DataSet {
    int cleanUp();
}
