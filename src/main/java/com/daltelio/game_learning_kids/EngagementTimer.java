package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * The engagement timer of the measurement scheduler: the time from the last report to now is
 * logged as user engagement (_e with _et), at most once a second unless the screen stops.
 */
public final class EngagementTimer {
    public final MainThreadScheduler owner;
    /** Runs the delayed engagement report; cancel() drops it. */
    public final ActionExecutor pendingTask = new ActionExecutor();
    public long startTimeMs;
    public long lastTimeMs;
    public long lastTimestamp;

    public EngagementTimer(MainThreadScheduler owner) {
        this.owner = owner;
    }

    /**
     * Reports the engagement time since the last report. Less than a second is not reported
     * unless the screen stopped; the cached flag marks a screen restored from saved state.
     */
    public final boolean updateTimer(long now, boolean cached, boolean stopped) {
        long engagement = now - this.lastTimeMs;
        if (!stopped && engagement < 1000L) {
            return false;
        }
        if (engagement > 0) {
            Bundle params = new Bundle();
            params.putLong("_et", engagement);
            if (cached) {
                params.putLong("_fr", 1L);
            }
            this.owner.core.analyticsCore2.logEvent(params, "auto", "_e");
        }
        this.lastTimeMs = now;
        this.startTimeMs = now;
        return true;
    }
}
