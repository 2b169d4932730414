/*
 * Maps work spec ids to the foreground info they were moved into the foreground with, taking one
 * lock for every read and write so calls from different threads see a consistent map.
 */
package com.daltelio.game_learning_kids;

import androidx.work.impl.WorkDatabase;

import java.util.HashMap;

/** Keeps the work items that were moved into the foreground, with the notification each shows. */
public final class ForegroundTracker implements ForegroundProcessor {
    public final WorkDatabase workDatabase;
    public final Object lock = new Object();
    /**
     * Raw map from work spec id to info; calling track again for an id replaces its earlier info.
     */
    public final HashMap foregroundWork = new HashMap();

    public ForegroundTracker(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    public final void track(String workSpecId, Object foregroundInfo) {
        synchronized (this.lock) {
            this.foregroundWork.put(workSpecId, foregroundInfo);
        }
    }

    public final void stopTracking(String workSpecId) {
        synchronized (this.lock) {
            this.foregroundWork.remove(workSpecId);
        }
    }

    public final boolean isTracked(String workSpecId) {
        synchronized (this.lock) {
            // Answers only for the moment the lock is held; another thread may change it right
            // after.
            return this.foregroundWork.containsKey(workSpecId);
        }
    }
}
