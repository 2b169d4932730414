/*
 * Runnable that captures a screen change (the previous and current entries, a timestamp and a
 * forced flag), so the tracker's logScreenChange call runs when the task is executed, with null as
 * its last argument.
 */
package com.daltelio.game_learning_kids;

public final class ScreenChangeTask implements Runnable {
    public final CacheEntryInfo2 current;
    public final boolean forced;
    public final CacheEntryInfo2 previous;
    public final ActivityScreenTracker tracker;
    public final long timestamp;

    public ScreenChangeTask(ActivityScreenTracker activityScreenTracker, CacheEntryInfo2 cacheEntryInfo2, CacheEntryInfo2 cacheEntryInfo22, long j, boolean z) {
        this.tracker = activityScreenTracker;
        this.previous = cacheEntryInfo2;
        this.current = cacheEntryInfo22;
        this.timestamp = j;
        this.forced = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.tracker.logScreenChange(this.previous, this.current, this.timestamp, this.forced, null);
    }
}
