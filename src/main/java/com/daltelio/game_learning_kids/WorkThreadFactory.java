/*
 * Creates threads whose names join a prefix chosen by the constructor flag with a counter that
 * rises on each call, giving suffixes 1, 2, 3 and so on.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {
    public final boolean isWorkManagerThread;
    /**
     * Atomic, so concurrent newThread calls never receive the same number.
     */
    public final AtomicInteger threadCount;

    public WorkThreadFactory(boolean isWorkManagerThread) {
        this.isWorkManagerThread = isWorkManagerThread;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // When the flag is true the prefix is "WM.task-"; otherwise it is "androidx.work-".
        StringBuilder threadName = new StringBuilder(this.isWorkManagerThread ? "WM.task-" : "androidx.work-");
        return new Thread(runnable, threadName.append(this.threadCount.incrementAndGet()).toString());
    }
}
