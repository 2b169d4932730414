/*
 * Stateless singleton runnable; each run atomically adds one to ActiveThreadCounter's shared
 * counter.
 */
package com.daltelio.game_learning_kids;

public final class SharedCounterIncrementer implements Runnable {
    public static final SharedCounterIncrementer INSTANCE = new SharedCounterIncrementer();

    @Override
    public final void run() {
        ActiveThreadCounter.counter.incrementAndGet();
    }
}
