package com.daltelio.game_learning_kids;

/**
 * The shared wall clock of the backoff logic.
 */
public final class Clock2 {
    public static Clock2 instance;

    public final Clock timeSource = new Clock(1);

    public static synchronized Clock2 getInstance() {
        if (instance == null) {
            instance = new Clock2();
        }
        return instance;
    }

    public long currentTimeMillis() {
        return this.timeSource.getTime();
    }
}
