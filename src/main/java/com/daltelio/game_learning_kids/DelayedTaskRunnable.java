/*
 * A Runnable that carries an AnalyticsHelper and two long values. When run, it hands itself to the
 * analytics ActionExecutor inside an InitRunnable built with 25.
 */
package com.daltelio.game_learning_kids;

public final class DelayedTaskRunnable implements Runnable {
    public final AnalyticsHelper config;
    public final long firstValue;
    public final long secondValue;


    @Override
    public final void run() {
        // The cast chain needs config.owner to be a MainThreadScheduler whose core is an
        // AnalyticsCore; any other object makes run throw ClassCastException before anything is
        // posted.
        ActionExecutor actionExecutor = ((AnalyticsCore) ((MainThreadScheduler) this.config.owner).core).executor;
        AnalyticsCore.checkInitialized(actionExecutor);
        actionExecutor.post(new InitRunnable(this, 25));
    }

    public DelayedTaskRunnable(AnalyticsHelper diskCacheConfig, long firstValue, long secondValue) {
        this.config = diskCacheConfig;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
