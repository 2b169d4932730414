package com.daltelio.game_learning_kids;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers what a model was turned into at a given size, keeping the most recently used entries
 * up to maxSize.
 */
public final class ImageCache {
    public final int maxSize;
    public final LinkedHashMap entries;

    public ImageCache(int maxSize) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > ImageCache.this.maxSize;
            }
        };
    }

    private static String key(Object model, int width, int height) {
        return model + "@" + width + "x" + height;
    }

    public final synchronized Object get(Object model, int width, int height) {
        return entries.get(key(model, width, height));
    }

    public final synchronized void put(Object model, int width, int height, Object value) {
        entries.put(key(model, width, height), value);
    }
}
