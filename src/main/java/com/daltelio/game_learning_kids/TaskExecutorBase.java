package com.daltelio.game_learning_kids;

/**
 * Runs work in the background or on the main thread, and says whether the caller is on the main
 * thread.
 */
public abstract class TaskExecutorBase {
    public abstract void execute(Runnable runnable);

    public abstract void executeSerial(Runnable runnable);

    public abstract boolean isBusy();
}
