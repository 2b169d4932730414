package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * BillingManager's follow-up once the billing service is connected: it asks for the details of
 * the monthly and yearly subscriptions (their prices) and for the subscriptions the user owns;
 * both answers go to a BillingUpdateListener of the manager.
 */
public final class BillingCallback implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public BillingCallback(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BillingClientImpl client = manager.billingClient;
        BillingUpdateListener listener = new BillingUpdateListener(manager);
        ArrayList<String> ids = new ArrayList<>();
        ids.add(BillingManager.monthlySku);
        ids.add(BillingManager.yearlySku);
        client.querySkuDetailsAsync(new SkuInstanceCreator("subs", ids), new SkuDetailsRequest(listener));
        Logger2 queryParams = new Logger2(kind);
        queryParams.skuType = "subs";
        client.queryPurchasesAsync(new PlayCoreLogger(queryParams), listener);
    }
}
