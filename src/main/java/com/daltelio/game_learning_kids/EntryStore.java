/*
 * String-keyed store of ScriptValue entries offering membership test, read and write.
 */
package com.daltelio.game_learning_kids;

public interface EntryStore {
    boolean contains(String s);

    ScriptValue getEntry(String s);

    void put(String s, ScriptValue generic);
}
