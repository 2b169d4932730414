package com.daltelio.game_learning_kids;

import androidx.collection.ArrayMap;

/** A map of few entries kept in arrays, sized for the expected count. */
public final class CompactMap extends ArrayMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
