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
}
