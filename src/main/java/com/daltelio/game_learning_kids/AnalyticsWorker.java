package com.daltelio.game_learning_kids;

import android.os.Looper;

/**
 * The worker thread of the measurement core: work on the core's state must run on it, never on
 * the main thread. Its tasks run on the core's executor.
 */
public final class AnalyticsWorker extends InitializableComponent2 {
    public volatile Thread thread;

    public AnalyticsWorker(AnalyticsCore core) {
        super(core);
    }

    @Override
    public final boolean isInitSkipped() {
        return false;
    }

    /** Runs the task on the worker; the worker thread is known once the first task runs. */
    public final void post(final Runnable task) {
        this.analytics.executor.execute(new Runnable() {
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
