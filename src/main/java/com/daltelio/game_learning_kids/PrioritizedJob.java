package com.daltelio.game_learning_kids;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Work queued with a priority; jobs of equal priority run in the order they were made, by their
 * sequence number.
 */
public abstract class PrioritizedJob implements Runnable {
    public static final AtomicInteger SEQUENCE = new AtomicInteger();

    public final int priority;
    public final int sequence;

    protected PrioritizedJob(int priority) {
        this.priority = priority;
        this.sequence = SEQUENCE.incrementAndGet();
    }
}
