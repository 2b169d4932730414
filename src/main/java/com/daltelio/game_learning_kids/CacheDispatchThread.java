package com.daltelio.game_learning_kids;

import android.os.Process;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The cache thread of the request queue: a request answered by the cache goes to the delivery,
 * any other goes on to the network queue. quit() ends the thread.
 */
public final class CacheDispatchThread extends Thread {
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final DiskRequestCache cache;
    public final BufferPool delivery;
    public volatile boolean quit;

    public CacheDispatchThread(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, DiskRequestCache cache, BufferPool delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    public final void quit() {
        this.quit = true;
        interrupt();
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                Object request = this.cacheQueue.take();
                if (this.cache.get(String.valueOf(request)) == null) {
                    this.networkQueue.put(request);
                }
            } catch (InterruptedException e) {
                if (this.quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
