/*
 * Deferred analytics task that holds a session and a timeout. Mode 0 checks that the persisted
 * config is initialized, stores the timeout there and logs it at debug level. Any other mode
 * resets the analytics state with that value and asks the service client to reset analytics data.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutRunnable implements Runnable {
    public final int mode;
    public final AnalyticsCore2 session;
    public final long timeout;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // session.core is cast to AnalyticsCore in both branches.
                AnalyticsCore analyticsCore = (AnalyticsCore) this.session.core;
                AnalyticsCore.checkInitialized(analyticsCore.persistedConfig);
                analyticsCore.persistedConfig.sessionTimeout.set(timeout);
                AnalyticsLogger analyticsLogger = ((AnalyticsCore) this.session.core).logger;
                AnalyticsCore.checkLoggerInitialized(analyticsLogger);
                analyticsLogger.debugLogger.log(Long.valueOf(timeout), "Session timeout duration set");
                break;
            default:
                this.session.resetAnalyticsState(timeout, true);
                ((AnalyticsCore) this.session.core).getServiceClient().resetAnalyticsData(new AtomicReference());
                break;
        }
    }

    public SessionTimeoutRunnable(AnalyticsCore2 analyticsCore2, long j, int i) {
        mode = i;
        session = analyticsCore2;
        timeout = j;
    }
}
