/*
 * Shared Runnable singleton that adds one to ActiveThreadCounter's count each time it runs.
 */
package com.daltelio.game_learning_kids;

public final class ActiveThreadIncrementer implements Runnable {
    public static final ActiveThreadIncrementer INSTANCE = new ActiveThreadIncrementer();

    @Override
    public final void run() {
        ActiveThreadCounter.count.incrementAndGet();
    }
}
