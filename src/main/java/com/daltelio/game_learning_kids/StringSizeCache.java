/*
 * LRU cache that charges each entry its BitmapEntry size, so the constructor's limit counts those
 * units.
 */
package com.daltelio.game_learning_kids;

import android.util.LruCache;

public final class StringSizeCache extends LruCache {

    @Override
    public final int sizeOf(Object key, Object value) {
        return ((BitmapEntry) value).size;
    }

    public StringSizeCache(int i) {
        super(i);
    }
}
