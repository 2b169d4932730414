package com.daltelio.game_learning_kids;

/** Runs a task after a delay, until it is cancelled. */
public interface DelayScheduler {
    void scheduleWithDelay(long delayInMillis, Runnable runnable);

    void cancel(Runnable runnable);
}
