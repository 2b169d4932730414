package com.daltelio.game_learning_kids;

/**
 * The image loader's memory cache of decoded resources, bounded by their size in bytes.
 */
public final class LruCacheAdapter extends SizeLimitedLruCache {
    public LruCacheAdapter(long maxSizeBytes) {
        super(maxSizeBytes);
    }

    @Override
    public int sizeOf(Object value) {
        return value == null ? 1 : ((Resource) value).getSize();
    }
}
