/*
 * Runnable that tracks an analytics event on its owner and sends it with the stored attempt, time
 * and foreground flag. It then preloads, and only if the TRACK_EVENTS config flag is set does it
 * send the pending pair of events.
 */
package com.daltelio.game_learning_kids;

public final class PostLoadRunnable implements Runnable {
    public final boolean foreground;
    public final AnalyticsEvent att;
    public final int attempt;
    public final long time;
    public final AnalyticsCore2 owner;
    public final AnalyticsEvent pe;

    public PostLoadRunnable(AnalyticsCore2 analyticsCore2, AnalyticsEvent analyticsEvent, int attempt, long time, boolean foreground, AnalyticsEvent analyticsEvent2) {
        this.owner = analyticsCore2;
        this.att = analyticsEvent;
        this.attempt = attempt;
        this.time = time;
        this.foreground = foreground;
        this.pe = analyticsEvent2;
    }

    @Override
    public final void run() {
        AnalyticsCore2 analyticsCore2 = this.owner;
        AnalyticsEvent analyticsEvent = this.att;
        analyticsCore2.trackEvent(analyticsEvent);
        AnalyticsCore2.sendEvent(this.owner, this.att, this.attempt, this.time, false, this.foreground);
        SingletonSupplier2.preload();
        // The flag is read when run executes, not when the runnable is built, so its value at run
        // time decides whether the pending pair is sent.
        boolean trackEvents = analyticsCore2.core.config.getBoolean(null, AdConstants.TRACK_EVENTS);
        AnalyticsEvent analyticsEvent2 = this.pe;
        if (trackEvents) {
            AnalyticsCore2.sendPending(analyticsCore2, analyticsEvent, analyticsEvent2);
        }
    }
}
