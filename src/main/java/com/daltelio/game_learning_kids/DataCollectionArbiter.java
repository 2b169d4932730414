package com.daltelio.game_learning_kids;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs crash-log work one task at a time, off the caller's thread. */
public final class DataCollectionArbiter {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void track(Runnable task) {
        executor.execute(task);
    }
}
