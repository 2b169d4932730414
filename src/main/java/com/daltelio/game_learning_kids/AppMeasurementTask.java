/*
 * Runs one of two actions against the measurement service's OooO00o core, chosen by action. Action
 * 0 builds a request on the service client and queues a ServiceCallTask with code 16 that carries
 * the callback. Any other action sends the core's enabled state to the callback.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementTask implements Runnable {
    public final int action;
    public final BundleCallback callback;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleCallback bundleCallback, int i) {
        this.action = i;
        this.service = appMeasurementDynamiteService;
        this.callback = bundleCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ServiceClient serviceClient = this.service.OooO00o.serviceClient();
                // Both assertions run before the request is built, so this task must run on the
                // client's worker thread once the client is ready.
                serviceClient.assertOnWorker();
                serviceClient.assertReady();
                ServiceRequest request = serviceClient.buildRequest(false);
                serviceClient.enqueue(new ServiceCallTask(serviceClient, request, this.callback, 16));
                break;
            default:
                BundleCallback bundleCallback = this.callback;
                AnalyticsCore analyticsCore = this.service.OooO00o;
                ComponentChecks componentChecks = analyticsCore.componentChecks;
                AnalyticsCore.ensureInitialized(componentChecks);
                // A null enabledFlag is reported as false, the same as an explicit false.
                componentChecks.sendEnabledState(bundleCallback, (analyticsCore.enabledFlag == null || !analyticsCore.enabledFlag.booleanValue()) ? false : true);
                break;
        }
    }
}
