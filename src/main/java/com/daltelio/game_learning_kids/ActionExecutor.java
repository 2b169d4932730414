package com.daltelio.game_learning_kids;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the measurement tasks one after another on a background worker, in the order they were
 * handed in. cancel() drops every task that has not started yet.
 */
public class ActionExecutor {
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    // The worker thread ends after a minute without work and starts again on the next task.
    public final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, this.queue);

    public ActionExecutor() {
        this.worker.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable task) {
        this.worker.execute(task);
    }

    public void post(Runnable task) {
        execute(task);
    }

    /** Runs the trim work on the worker like any other task. */
    public void onTrimLevel(Runnable task) {
        execute(task);
    }

    public void cancel() {
        this.queue.clear();
    }
}
