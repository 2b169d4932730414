package com.daltelio.game_learning_kids;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * Receives the store's billing broadcasts for the billing client. PURCHASES_UPDATED hands the
 * result and the purchases to the listener; a broadcast without extras reports an error with no
 * purchases. registered keeps the client from registering it twice.
 */
public final class BillingBroadcastReceiver extends BroadcastReceiver {
    public final ActivityHelper helper;
    public final PurchasesUpdatedListener listener;
    public final MusicPlayer logger;
    public boolean registered;

    public BillingBroadcastReceiver(ActivityHelper helper, PurchasesUpdatedListener listener, MusicPlayer logger) {
        this.helper = helper;
        this.listener = listener;
        this.logger = logger;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            Logger.warn("BillingBroadcastManager", "Bundle is null.");
            logger.logError(EventLogs.failure(11, 1, BillingResults.ERROR));
            if (listener != null) {
                listener.onPurchasesUpdated(BillingResults.ERROR, null);
            }
            return;
        }
        BillingResult result = Logger.getResult(extras, "BillingBroadcastManager");
        if ("com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            List purchases = Logger.extractPurchases(extras);
            if (result.responseCode == 0) {
                logger.logSuccess(EventLogs.success(1));
            } else {
                logger.logError(EventLogs.failure(12, 1, result));
            }
            if (listener != null) {
                listener.onPurchasesUpdated(result, purchases);
            }
        } else {
            // Alternative billing is not enabled by this app; its broadcast is only logged.
            Logger.warn("BillingBroadcastManager", "Alternative billing is not enabled; broadcast ignored.");
            logger.logError(EventLogs.failure(77, 16, result));
        }
    }
}
