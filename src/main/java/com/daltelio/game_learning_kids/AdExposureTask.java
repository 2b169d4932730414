/*
 * Reports the start or end of an ad unit's exposure to the host's exposure tracker, run as a
 * guarded task. The constructor fixes the host, ad unit id and action, and doWork picks begin or
 * end from the action, stamping the call with the elapsed-realtime value held by the base task.
 */
package com.daltelio.game_learning_kids;

public final class AdExposureTask extends GuardedTask {
    public final int action;
    public final AnalyticsHost adSession;
    public final String adUnitId;

    public AdExposureTask(AnalyticsHost analyticsHost, String adUnitId, int action) {
        super(analyticsHost, true);
        this.action = action;
        this.adSession = analyticsHost;
        this.adUnitId = adUnitId;
    }

    @Override // com.daltelio.game_learning_kids.GuardedTask
    public final void doWork() {
        // Only action 0 begins exposure; every other value, negative ones included, ends it.
        switch (this.action) {
            case 0:
                AnalyticsHost analyticsHost = this.adSession;
                Preconditions.checkNotNull(analyticsHost.exposureTracker);
                analyticsHost.exposureTracker.beginAdUnitExposure(this.adUnitId, super.elapsedRealtimeMillis);
                return;
            default:
                AnalyticsHost analyticsHost2 = this.adSession;
                Preconditions.checkNotNull(analyticsHost2.exposureTracker);
                analyticsHost2.exposureTracker.endAdUnitExposure(this.adUnitId, super.elapsedRealtimeMillis);
                return;
        }
    }
}
