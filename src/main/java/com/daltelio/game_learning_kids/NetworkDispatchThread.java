/*
 * Runs queued work on one background thread: it blocks on the shared queue, runs each item that is
 * a Runnable and logs any other item, repeating until stopped.
 */
package com.daltelio.game_learning_kids;

import android.os.Process;
import android.util.Log;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * A network thread of the request queue: it takes the requests in priority order and runs each
 * one's network work off the main thread. Setting stopRequested and interrupting ends it.
 */
public final class NetworkDispatchThread extends Thread {
    public final PriorityBlockingQueue queue;
    public final ValueCallback network;
    public final DiskRequestCache cache;
    public final BufferPool delivery;
    /**
     * Volatile so a value set by another thread is seen here once the interrupt wakes take.
     */
    public volatile boolean stopRequested;

    public NetworkDispatchThread(PriorityBlockingQueue queue, ValueCallback network, DiskRequestCache cache, BufferPool delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            Object request;
            try {
                request = this.queue.take();
            } catch (InterruptedException e) {
                // An interrupt without stopRequested set is ignored and the loop waits again.
                if (this.stopRequested) {
                    // Restores the interrupt flag that the exception cleared before the thread
                    // exits.
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            if (request instanceof Runnable) {
                try {
                    ((Runnable) request).run();
                } catch (RuntimeException e) {
                    // Logged and not rethrown, so one failing item does not end the thread.
                    Log.e("Volley", "Unhandled exception " + e, e);
                }
            } else {
                Log.w("Volley", "Dropped a request that cannot run: " + request);
            }
        }
    }
}
