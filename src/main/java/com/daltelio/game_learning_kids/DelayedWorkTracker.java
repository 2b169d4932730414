/*
 * Holds a scheduler, a buffer pool and an initially empty map for pending runnables, all fixed at
 * construction, plus a logging tag built once.
 */
package com.daltelio.game_learning_kids;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = WorkLogger.createTag("DelayedWorkTracker");
    public final DelayScheduler mRunnableScheduler;
    public final BufferPool mTimeLimiter;
    public final HashMap mRunnables = new HashMap();

    public DelayedWorkTracker(final DelayScheduler scheduler, final BufferPool timeLimiter) {
        this.mRunnableScheduler = scheduler;
        this.mTimeLimiter = timeLimiter;
    }
}
