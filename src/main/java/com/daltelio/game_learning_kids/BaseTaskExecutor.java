package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/**
 * Runs work off the main thread (execute) or on it (post).
 */
public abstract class BaseTaskExecutor implements Executor {
    @Override
    public abstract void execute(Runnable runnable);

    public abstract void post(Runnable runnable);

    public abstract boolean isMainThread();

    /**
     * Runs the runnable at once when already on the main thread, else posts it there.
     */
    public void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
