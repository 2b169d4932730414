/*
 * Passes each logged event to an AnalyticsService delegate; when that call throws RemoteException,
 * the error is logged through the measurement service's AnalyticsCore logger instead of
 * propagating to the caller.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/* loaded from: classes.dex */
public final class AppMeasurementEventListener implements EventLogger {
    public final AnalyticsService delegate;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementEventListener(AppMeasurementDynamiteService appMeasurementDynamiteService, AnalyticsService analyticsService) {
        this.service = appMeasurementDynamiteService;
        this.delegate = analyticsService;
    }

    @Override // com.daltelio.game_learning_kids.EventLogger
    public final void logEvent(long j, Bundle bundle, String str, String str2) {
        try {
            this.delegate.onEvent(j, bundle, str, str2);
        } catch (RemoteException e) {
            // When the service has no AnalyticsCore yet, the exception is dropped with nothing
            // logged.
            AnalyticsCore analyticsCore = this.service.OooO00o;
            if (analyticsCore != null) {
                AnalyticsLogger analyticsLogger = analyticsCore.logger;
                // The logger goes through checkInitialized before its error channel is used.
                AnalyticsCore.checkInitialized(analyticsLogger);
                analyticsLogger.errorChannel.log(e, "Event listener threw exception");
            }
        }
    }
}
