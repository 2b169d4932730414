package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * A call the analytics bridge makes on the measurement service once it is bound. Kind 17 sends the
 * app's default event parameters.
 */
public final class ServiceCall implements Runnable {
    public final AnalyticsBridge bridge;
    public final ConditionalPropertyInfo info;
    public final Bundle params;
    public final int kind;

    public ServiceCall(AnalyticsBridge bridge, ConditionalPropertyInfo info, Bundle params, int kind) {
        this.bridge = bridge;
        this.info = info;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RemoteMeasurementApi service = bridge.service;
        AnalyticsLogger logger = ((AnalyticsCore) bridge.core).logger;
        if (service == null) {
            AnalyticsCore.assertInit(logger);
            logger.errorLogger.log("Failed to send default event parameters to service");
            return;
        }
        Object appInfo = info;
        service.setDefaultParameters(params, appInfo instanceof AppInfo ? (AppInfo) appInfo : null);
    }
}
