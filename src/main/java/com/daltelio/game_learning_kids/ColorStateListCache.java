/*
 * Stores inflated color lists in a weak map from a resources-and-theme key to a sparse array of
 * entries by resource id, with every change made under one lock.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.util.SparseArray;

import java.util.WeakHashMap;

/**
 * Color lists inflated before API 23, per resources and theme and then per resource id.
 */
public abstract class ColorStateListCache {
    public static final Object cacheLock = new Object();
    /**
     * Weak keys let a key's entry set be dropped once the key object is otherwise unreachable.
     */
    public static final WeakHashMap caches = new WeakHashMap(0);
    public static final ThreadLocal tempTypedValue = new ThreadLocal();

    public static void addToCache(ColorStateListCacheKey key, int id, ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray entries = (SparseArray) caches.get(key);
            if (entries == null) {
                entries = new SparseArray();
                caches.put(key, entries);
            }
            // Each entry keeps the configuration in force when it was added.
            entries.append(id, new ColorStateListCacheEntry(value, key.resources.getConfiguration()));
        }
    }
}
