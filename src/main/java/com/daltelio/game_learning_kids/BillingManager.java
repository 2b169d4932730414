/*
 * Keeps the app's subscription billing state: the constructor picks the yearly and monthly
 * subscription ids from saved preferences and starts the billing connection, and purchase updates
 * that arrive later are logged and sent to acknowledgement when they are not yet acknowledged. The
 * sku fields are static, so every new BillingManager overwrites the ids that all other code reads.
 * acknowledgePurchase reads the purchase token from the purchase's JSON and passes it to the
 * billing client's consumeAsync.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class BillingManager implements PurchasesListener {

    /**
     * Holds the last purchase token seen by this manager.
     */
    public String lastToken = "";

    public SettingsStore2 subscriptionPrefs;
    public boolean purchaseInProgress = false;
    public final Activity activity;
    public final boolean isDebug;

    /**
     * Raw list with no element type, so callers must cast what they take out.
     */
    public final ArrayList purchases = new ArrayList();
    public static String yearlySku = "sub_yearly_no_discount1";
    public static String monthlySku = "sub_monthly_no_discount1";
    public final BillingClientImpl billingClient;

    /**
     * Reads both ids from the "config_data" preferences before the billing client is created, so
     * the static ids are settled before the connection starts.
     */
    public BillingManager(boolean isDebug, Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(
                "config_data", 0);
        this.isDebug = isDebug;
        if (this.subscriptionPrefs == null) {
            this.subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        this.activity = activity;

        // A stored id is accepted only if it equals one of the first four entries of
        // AppHelper.yearlySubscriptionIds; for example, a stored "sub_x" that matches none of them
        // falls back to "sub_yearly_no_discount1".
        yearlySku = prefs.getString("year_price", "");
        boolean yearlyMatch = false;
        for (int i = 0; i < 4; i++) {
            if (yearlySku.equals(AppHelper.yearlySubscriptionIds[i])) {
                yearlyMatch = true;
                break;
            }
        }
        if (!yearlyMatch) {
            yearlySku = "sub_yearly_no_discount1";
        }

        // Same check against AppHelper.monthlySubscriptionIds, with "sub_monthly_no_discount1" as
        // the fallback.
        monthlySku = prefs.getString("month_price", "");
        boolean monthlyMatch = false;
        for (int i = 0; i < 4; i++) {
            if (monthlySku.equals(AppHelper.monthlySubscriptionIds[i])) {
                monthlyMatch = true;
                break;
            }
        }
        if (!monthlyMatch) {
            monthlySku = "sub_monthly_no_discount1";
        }

        this.billingClient = new BillingClientImpl(activity, this);
        BillingCallback callback = new BillingCallback(this, 0);
        StringBuilder sb = new StringBuilder();
        sb.append("startServiceConnection");
        Log.d("BillingManager_log", sb.toString());
        this.billingClient.startConnection(new ActivityHelper(this, callback, 25));
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List list) {
        StringBuilder sb = new StringBuilder();
        sb.append("onPurchasesUpdated is updated");
        Log.d("BillingManager_log", sb.toString());
        // Response code 0 is the success code, and a null list is skipped, so a failed or empty
        // update does nothing.
        if (result.responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A purchase with no "acknowledged" key counts as acknowledged, so only an
                // explicit false leads to acknowledgePurchase.
                if (!purchase.OooO00o_2.optBoolean("acknowledged", true)) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("product of ");
                    sb2.append(purchase.OooO00o());
                    sb2.append(" purchased but not acknowledged");
                    Log.d("BillingManager_log", sb2.toString());
                    acknowledgePurchase(purchase);
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("product of ");
                    sb3.append(purchase.OooO00o());
                    sb3.append(" purchased and acknowledged");
                    Log.d("BillingManager_log", sb3.toString());
                }
            }
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        StringBuilder sb = new StringBuilder();
        sb.append("acknowledging the product ");
        sb.append(purchase.OooO00o());
        sb.append(" ......");
        Log.d("BillingManager_log", sb.toString());
        PlayCoreLogger playCoreLogger = new PlayCoreLogger();
        JSONObject jsonObject = purchase.OooO00o_2;
        // Prefers the "token" key and falls back to "purchaseToken" when it is missing.
        String string = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
        playCoreLogger.token = string;
        if (string != null) {
            Logger2 logger2 = new Logger2(0);
            logger2.token = string;
            // Returns at once, and the outcome is handled by the TaskDispatcher2 callback, which
            // gets this manager and the purchase.
            this.billingClient.consumeAsync(logger2, new TaskDispatcher2(7, this, purchase));
            return;
        }
        throw new IllegalArgumentException("Purchase token must be set");
    }

}
