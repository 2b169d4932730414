/*
 * Keeps each key and its value at the same index of the two lists; put and getOrDefault both find
 * that index through indexOfKey, so a lookup scans the keys with equals.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * A small map kept in two parallel lists; lookups scan the keys.
 */
public class SimpleArrayMap {
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();

    public int indexOfKey(Object key) {
        return this.keys.indexOf(key);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? this.values.get(index) : defaultValue;
    }

    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return this.values.set(index, value);
        }
        // Adding to both lists together keeps their indexes aligned; a new key returns null.
        this.keys.add(key);
        this.values.add(value);
        return null;
    }
}
