/*
 * Keeps one shared instance, built on the first getInstance call, whose currentTimeMillis reads
 * the time from its Clock.
 */
package com.daltelio.game_learning_kids;

/**
 * The shared wall clock of the backoff logic.
 */
public final class BackoffClock {
    public static BackoffClock instance;

    public final Clock timeSource = new Clock(1);

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized BackoffClock getInstance() {
        if (instance == null) {
            instance = new BackoffClock();
        }
        return instance;
    }

    public long currentTimeMillis() {
        return this.timeSource.getTime();
    }
}
