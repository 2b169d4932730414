/*
 * Runs one of two steps of a subscription purchase check on a BillingManager2: step 0 readies the
 * billing client and hands off to step 1, which queries subscription purchases into a listener
 * bound to the same manager.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

public final class BillingTask implements Runnable {
    public final int step;
    public final BillingManager2 manager;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.step;
        BillingManager2 billingManager2 = this.manager;
        switch (i) {
            case 0:
                billingManager2.getClass();
                BillingTask nextTask = new BillingTask(billingManager2, 1);
                // With the flag set the query runs at once on this thread; otherwise a connection
                // is started and the query task is handed to its listener.
                if (billingManager2.acknowledgeEnabled) {
                    nextTask.run();
                    return;
                } else {
                    Log.d("DiBillingManager_moh", "startServiceConnection");
                    billingManager2.billingClient.startConnection(new AnalyticsHelper(billingManager2, nextTask, 25));
                    return;
                }
            // Any step other than 0 lands here, e.g. step 1.
            default:
                billingManager2.getClass();
                Logger2 di = new Logger2(0);
                // The query parameters ask for the "subs" product type.
                di.skuType = "subs";
                PlayCoreLogger diParams = new PlayCoreLogger(di);
                SubscriptionPurchasesListener subscriptionActivator = new SubscriptionPurchasesListener(billingManager2);
                billingManager2.billingClient.queryPurchasesAsync(diParams, subscriptionActivator);
                return;
        }
    }

    public BillingTask(BillingManager2 billingManager2, int i) {
        this.step = i;
        this.manager = billingManager2;
    }
}
