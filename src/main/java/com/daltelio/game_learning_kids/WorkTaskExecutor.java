package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/** Where the work manager's internal tasks run: in order on a background thread, or on the main thread. */
public interface WorkTaskExecutor {
    void executeOnBackgroundThread(Runnable runnable);

    void postToMainThread(Runnable runnable);

    Executor getMainThreadExecutor();
}
