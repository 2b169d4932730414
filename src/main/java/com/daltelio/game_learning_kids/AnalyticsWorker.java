package com.daltelio.game_learning_kids;

import android.os.Looper;

/**
 * The worker thread of the measurement core: work on the core's state must run on it, never on
 * the main thread.
 */
public final class AnalyticsWorker {
    public final ActionExecutor executor;
    public volatile Thread thread;

    public AnalyticsWorker(ActionExecutor executor) {
        this.executor = executor;
    }

    /** Runs the task on the worker; the worker thread is known once the first task runs. */
    public final void post(final Runnable task) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                AnalyticsWorker.this.thread = Thread.currentThread();
                task.run();
            }
        });
    }

    public final void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper() || (this.thread != null && Thread.currentThread() != this.thread)) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void init() {
        checkOnWorkerThread();
    }
}
