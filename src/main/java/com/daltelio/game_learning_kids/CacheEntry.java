/*
 * Holds a cached value with the size it counts for, plus fields for a response body, its etag and
 * dates, expiry times and headers.
 */
package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {
    /**
     * A value held by SizeLimitedLruCache, with the size it counts for.
     */
    public Object value;
    public int size;

    public CacheEntry() {
    }

    public CacheEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }

    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long ttlMillis;
    public List allResponseHeaders;
    /**
     * Starts as the shared immutable empty map, so assign a new map rather than putting entries
     * into it.
     */
    public Map responseHeaders = Collections.emptyMap();
}
