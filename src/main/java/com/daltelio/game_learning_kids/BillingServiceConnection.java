package com.daltelio.game_learning_kids;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.Callable;

/**
 * The billing client's connection to the store's billing service. Once bound it asks the service,
 * from the newest billing API version down, which versions support subscriptions, sets the
 * client's capability flags from the answer and marks the client connected (state 2); the listener
 * then gets OK, or BILLING_UNAVAILABLE when no version is supported. A lost connection sets the
 * client back to disconnected and resets the listener.
 */
public final class BillingServiceConnection implements ServiceConnection, Callable, Runnable {
    public final BillingClientImpl client;
    public final UpdateListener listener;
    public BillingResult setupResult;

    public BillingServiceConnection(BillingClientImpl client, UpdateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Logger.info("BillingClient", "Billing service connected.");
        client.billingService = new InAppBillingServiceProxy(service);
        if (client.submitWithTimeout(this, 30000L, this, client.getCurrentHandler()) == null) {
            setupResult = client.getNotReadyResult();
            client.eventLogger.logError(EventLogs.failure(25, 6, setupResult));
            listener.setCallback(setupResult);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Logger.warn("BillingClient", "Billing service disconnected.");
        client.billingService = null;
        client.connectionState = 0;
        listener.reset();
    }

    @Override
    public final Object call() {
        String packageName = client.appContext.getPackageName();
        InAppBillingServiceProxy service = (InAppBillingServiceProxy) client.billingService;
        int subscriptionsVersion = 0;
        try {
            for (int version = 17; version >= 3; version--) {
                Bundle extras = new Bundle();
                extras.putString("playBillingLibraryVersion", client.playBillingVersion);
                if (service.sendBillingRequest(version, packageName, "subs", extras) == 0) {
                    subscriptionsVersion = version;
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
            subscriptionsVersion = 0;
        }
        client.subscriptionsSupported = subscriptionsVersion >= 3;
        client.extraParamsSupported = subscriptionsVersion >= 6;
        client.apiV9Supported = subscriptionsVersion >= 9;
        client.proxyPackageSupported = subscriptionsVersion >= 10;
        client.multiItemSupported = subscriptionsVersion >= 12;
        client.skuPackageNameSupported = subscriptionsVersion >= 15;
        client.productDetailsSupported = subscriptionsVersion >= 17;
        client.offerIdTokenSupported = subscriptionsVersion >= 17;
        if (subscriptionsVersion >= 3) {
            client.connectionState = 2;
            setupResult = BillingResults.OK;
            client.eventLogger.logSuccess(EventLogs.success(6));
        } else {
            client.connectionState = 0;
            client.billingService = null;
            setupResult = BillingResults.SERVICE_UNAVAILABLE;
            client.eventLogger.logError(EventLogs.failure(42, 6, setupResult));
        }
        if (!Thread.interrupted()) {
            client.mainHandler.post(this);
        }
        return null;
    }

    /**
     * Hands the setup result to the listener on the main thread. As the timeout's follow-up
     * (no result yet) it reports the timeout.
     */
    @Override
    public final void run() {
        if (setupResult == null) {
            client.connectionState = 0;
            client.billingService = null;
            setupResult = BillingResults.TIMEOUT;
            client.eventLogger.logError(EventLogs.failure(24, 6, setupResult));
        }
        listener.setCallback(setupResult);
    }
}
