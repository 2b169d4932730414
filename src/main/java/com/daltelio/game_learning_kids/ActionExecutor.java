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
    public final Worker worker = new Worker(this.queue);
    /** The measurement core the executor works for (null when made without one). */
    public final AnalyticsCore owner;

    public ActionExecutor() {
        this(null);
    }

    public ActionExecutor(AnalyticsCore owner) {
        this.owner = owner;
    }

    /** Starts the worker thread ahead of the first task. */
    public void init() {
        this.worker.start();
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

    /**
     * The single worker thread. It ends after a minute without work and starts again on the next
     * task; start() brings it up at once.
     */
    public static final class Worker extends ThreadPoolExecutor {
        public Worker(LinkedBlockingQueue<Runnable> queue) {
            super(1, 1, 60L, TimeUnit.SECONDS, queue);
            allowCoreThreadTimeOut(true);
        }

        public void start() {
            prestartCoreThread();
        }
    }
}
