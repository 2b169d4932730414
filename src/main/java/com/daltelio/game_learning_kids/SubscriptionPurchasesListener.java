package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Answer of BillingManager2's subscription purchases query. On OK it stores whether the user is
 * subscribed, and which plan (an owned monthly or yearly id, purchased state 1), and acknowledges
 * purchases not acknowledged yet; any other result leaves the stored state as it was.
 */
public final class SubscriptionPurchasesListener implements PurchaseListener {
    public final BillingManager2 manager;

    public SubscriptionPurchasesListener(BillingManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        if (result.responseCode != 0) {
            return;
        }
        Activity activity = manager.activity;
        boolean monthly = false;
        boolean yearly = false;
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = (Purchase) purchases.get(i);
            if (purchase.OooO0O0() != 1) {
                continue;
            }
            if (!purchase.OooO00o_2.optBoolean("acknowledged", true)) {
                manager.acknowledgePurchase(purchase);
            }
            List products = purchase.OooO00o();
            for (String id : AppHelper.monthlySubscriptionIds) {
                monthly |= products.contains(id);
            }
            for (String id : AppHelper.yearlySubscriptionIds) {
                yearly |= products.contains(id);
            }
        }
        Log.d("DiBillingManager_tam", "subscriptions owned: " + purchases.size());
        SubscriptionPrefs.setSubscribed(activity, !purchases.isEmpty());
        SubscriptionPrefs.setSubscribedMonthly(activity, monthly);
        SubscriptionPrefs.setSubscribedYearly(activity, yearly);
        SubscriptionPrefs.setSubscribedType(activity, monthly ? "monthly" : yearly ? "yearly" : "");
    }
}
