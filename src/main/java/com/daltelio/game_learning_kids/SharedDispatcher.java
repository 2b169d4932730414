package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The shared background dispatcher: a pool of worker threads, made on first use.
 */
public final class SharedDispatcher {
    public static ExecutorService sharedInstance;

    private SharedDispatcher() {
    }

    public static synchronized Executor getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = ExecutorHolder.createThreadPool(true);
        }
        return sharedInstance;
    }
}
