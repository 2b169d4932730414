/*
 * Mutable holder of one session's configs, services, caches and pools; only the event log,
 * metrics, retry limit and retry task are set at construction, and every other field stays null
 * until assigned.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class SessionState2 {
    public final ArrayMap eventLog = new ArrayMap();
    public final TypedRegistry metrics = new TypedRegistry();
    public SessionConfig backupConfig;
    public SessionConfig fallbackConfig;
    public SessionConfig sessionConfig;
    public ServiceAdapter serviceAdapter;
    public ServiceAdapter fallbackService;
    public Loader loader;
    public EventSink eventSink;
    public LruCacheAdapter lruCache;
    public CacheStore cacheStore;
    public ImageDiskCacheFactory imageCacheFactory;
    public ByteArrayPool byteArrayPool;
    public List items;
    public final int maxRetries;
    public final TaggedHolder retryTask;

    public SessionState2() {
        maxRetries = 4;
        // Hands this holder to the retry task.
        retryTask = new TaggedHolder(this, 11);
    }
}
