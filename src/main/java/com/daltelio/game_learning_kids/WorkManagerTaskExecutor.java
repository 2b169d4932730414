/*
 * Runs background tasks through a SerialExecutor wrapped around the given executor, so they run
 * one at a time in the order they were submitted, even on a thread pool. Main-thread tasks are
 * posted to a Handler on the main looper, and mainThreadExecutor passes them to postToMainThread.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the work manager's tasks one at a time, in order, on the given executor
 * (backgroundExecutor), or on the main thread.
 */
public final class WorkManagerTaskExecutor implements WorkProcessor {
    public final Executor backgroundExecutor;
    /**
     * Bound to the main looper, so the executor can be constructed on any thread.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMainThread(command);
        }
    };

    public WorkManagerTaskExecutor(Executor executor) {
        this.backgroundExecutor = new SerialExecutor(executor);
    }

    @Override
    public final void executeOnBackgroundThread(Runnable runnable) {
        this.backgroundExecutor.execute(runnable);
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        this.mainThreadHandler.post(runnable);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    /** Hands tasks to its executor one after another: the next starts when the last has finished. */
    public static final class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public final Executor executor;
        public Runnable active;

        public SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(final Runnable command) {
            // Each command is wrapped so that scheduleNext runs in finally, and the queue keeps
            // moving even when a command throws.
            this.tasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // A null active means nothing is running, so the chain is started here. Otherwise the
            // running wrapper's finally picks the task up. For example, submit A then B: A is
            // polled and run at once, B waits in the queue, and A's finally polls B.
            if (this.active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            // poll gives null on an empty queue, which leaves active null so that the next execute
            // starts the chain again.
            this.active = this.tasks.poll();
            if (this.active != null) {
                this.executor.execute(this.active);
            }
        }
    }
}
