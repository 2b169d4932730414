package com.daltelio.game_learning_kids;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Run when the process shuts down: stops the executor and waits briefly for its queued work.
 */
public final class ShutdownTask implements Runnable {
    public final String name;
    public final ExecutorService executor;
    public final TimeUnit unit;

    public ShutdownTask(String name, ExecutorService executor, TimeUnit unit) {
        this.name = name;
        this.executor = executor;
        this.unit = unit;
    }

    @Override
    public final void run() {
        try {
            this.executor.shutdown();
            // Two units at most, so a stuck task cannot hold up the shutdown.
            if (!this.executor.awaitTermination(2L, this.unit)) {
                this.executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            Log.d("FirebaseCrashlytics", "Interrupted while waiting for " + this.name + " to shut down. Requesting immediate shutdown.");
            this.executor.shutdownNow();
        }
    }
}
