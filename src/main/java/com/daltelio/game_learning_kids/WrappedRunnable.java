package com.daltelio.game_learning_kids;

import android.os.Process;

/**
 * Runs a task on a thread of the given priority (0 is the default priority).
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable task;
    public final int priority;

    public WrappedRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(priority);
        task.run();
    }
}
