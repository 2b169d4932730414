/*
 * Contract for a store with a key that can be cleared and given long values by name.
 */
package com.daltelio.game_learning_kids;

public interface KeyValueStore {
    String getKey();
    void clear();
    void put(String key, long value);
}
