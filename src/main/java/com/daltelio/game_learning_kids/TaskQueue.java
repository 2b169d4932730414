package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work goes to a small thread pool; serial work runs in order on the main thread, and
 * flush runs what is still waiting at once. isBusy tells whether the caller is on the main thread.
 */
public final class TaskQueue {
    public final Object lock = new Object();
    public final ExecutorService diskIO = Executors.newFixedThreadPool(4);
    public final ArrayList pending = new ArrayList();
    public volatile Handler mainHandler;

    public final void enqueue(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public final void enqueueSerial(Runnable runnable) {
        synchronized (lock) {
            pending.add(runnable);
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(this::flush);
    }

    /** Runs, in order, the serial work that has not run yet. */
    public final void flush() {
        while (true) {
            Runnable next;
            synchronized (lock) {
                if (pending.isEmpty()) {
                    return;
                }
                next = (Runnable) pending.remove(0);
            }
            next.run();
        }
    }

    public final boolean isBusy() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
