package com.daltelio.game_learning_kids;

/**
 * The app's name for the androidx array-backed map.
 */
public class ArrayMap extends androidx.collection.ArrayMap {
    public ArrayMap() {
        super();
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    /**
     * Replaces the value at index; returns the old one.
     */
    public Object setAt(int index, Object value) {
        return setValueAt(index, value);
    }

    /**
     * Puts each of other's keys with its value.
     */
    public void addAll(IntListMap other) {
        for (int i = 0; i < other.keys.size(); i++) {
            put(other.keys.get(i), other.values.get(i));
        }
    }
}
