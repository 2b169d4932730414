package com.daltelio.game_learning_kids;

import android.os.Process;

/**
 * Runs a task handed to a background executor at background thread priority.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
