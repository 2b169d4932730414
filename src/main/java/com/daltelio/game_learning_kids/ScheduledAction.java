/*
 * Runnable that applies one stored timestamp to an analytics component: kind 0 resets an
 * ad-exposure tracker's start times, and any other kind stops all exposures through a screen
 * tracker's analytics and clears its last tracked screen.
 */
package com.daltelio.game_learning_kids;

public final class ScheduledAction implements Runnable {
    public final int kind;
    public final AnalyticsComponent target;
    public final long timeMillis;

    public ScheduledAction(AnalyticsComponent target, long timeMillis, int kind) {
        this.kind = kind;
        this.target = target;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AdExposureTracker) this.target).resetStartTimes(this.timeMillis);
                return;
            default:
                // The target must be an ActivityScreenTracker here, or the cast throws.
                ActivityScreenTracker tracker = (ActivityScreenTracker) this.target;
                ((AnalyticsCore) tracker.analytics).getExposureTracker().stopAllExposures(this.timeMillis);
                tracker.lastTrackedScreen = null;
                return;
        }
    }
}
