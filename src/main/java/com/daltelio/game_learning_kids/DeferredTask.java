/*
 * Runs a delayed analytics dispatch for one event on its owner. It attaches the target, updates
 * the owner's timestamp, dispatches with a fixed true argument, then preloads a singleton. Last,
 * it sends a fallback event only when the config flag allows it.
 */
package com.daltelio.game_learning_kids;

public final class DeferredTask implements Runnable {
    public final AnalyticsCore2 owner;
    public final AnalyticsEvent target;
    public final long delayMs;
    public final int count;
    public final long timestamp;
    public final boolean forceRefresh;
    public final AnalyticsEvent fallback;

    public DeferredTask(AnalyticsCore2 owner, AnalyticsEvent target, long delayMs, int count, long timestamp, boolean forceRefresh, AnalyticsEvent fallback) {
        this.owner = owner;
        this.target = target;
        this.delayMs = delayMs;
        this.count = count;
        this.timestamp = timestamp;
        this.forceRefresh = forceRefresh;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        owner.attachEvent(target);
        owner.updateTimestamp(delayMs, false);
        AnalyticsCore2.dispatch(owner, target, count, timestamp, true, forceRefresh);
        SingletonSupplier2.preload();
        // owner.core must be an AnalyticsCore or this cast throws ClassCastException.
        AnalyticsCore mainCore = (AnalyticsCore) owner.core;
        boolean shouldFallback = mainCore.config.getBoolean(null, FlagRegistry2.fallbackKey);
        if (shouldFallback) {
            AnalyticsCore2.dispatchFallback(owner, target, fallback);
        }
    }
}
