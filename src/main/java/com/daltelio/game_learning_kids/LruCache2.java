package com.daltelio.game_learning_kids;

import androidx.collection.LruCache;

/** A cache of at most maxSize entries that drops the least recently used one when full. */
public final class LruCache2 extends LruCache {
    public LruCache2(int maxSize) {
        super(maxSize);
    }
}
