/*
 * Holds two fixed thread pools, both created when an instance is built, one with the factory's
 * daemon flag set and one without, next to a cache store, a counter and a buffer pool.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    /**
     * Hands out the event store's database name.
     */
    public static final ExecutorFactory factory = new ExecutorFactory(11);

    public final BufferPool bufferPool;
    public final DrawableStateImpl cacheStore;
    public final Counter eventBus;
    public final ExecutorService workerPool = createThreadPool(false);
    public final ExecutorService daemonPool = createThreadPool(true);
    public final int poolSize = 4;
    public final int maxSize = Integer.MAX_VALUE;
    public final int batchSize = 20;

    public ExecutorHolder(AppHelper appHelper) {
        String tag = StringConstants.TAG;
        cacheStore = new DrawableStateImpl();
        eventBus = new Counter();
        bufferPool = new BufferPool(9);
    }

    public static ExecutorService createThreadPool(boolean daemon) {
        // Pool size is available processors minus one, capped at 4 and at least 2: 8 processors
        // give 4 threads, 2 processors give 2.
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new WorkThreadFactory(daemon));
    }
}
