package com.daltelio.game_learning_kids;

/**
 * The arguments of a compiled SQL program, bound by 1-based index. A query binds its own arguments
 * into one (TitledCallback.registerCallback).
 */
public interface CallbackController {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();
}
