/*
 * Sets up Play billing: the constructor picks the yearly and monthly subscription ids from saved
 * preferences, then creates the billing client with this object as its purchase listener and
 * starts the connection. The client reports purchases to onPurchasesUpdated, which sends each
 * purchase not yet marked acknowledged to acknowledgePurchase. That method reads the purchase
 * token from the purchase JSON and passes it to the client's consumeAsync, with a callback that
 * holds this manager and the purchase.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class BillingManager2 implements PurchaseUpdateListener {
    public final ActionCallback actionCallback;
    public boolean serviceConnected = false;
    public final ArrayList purchaseList = new ArrayList();
    public String selectedSku;
    /** The screen the purchase was started from (logged with the purchase events). */
    public String pendingSku;
    /** Set once the step-1 purchases query may run without connecting first. */
    public boolean acknowledgeEnabled;
    /** Subscription product details (AdSettings) the subscription dialog buys from. */
    public final ArrayList skuDetailsList = new ArrayList();
    public SettingsStore2 subscriptionStore;
    /**
     * These ids are static, so every instance shares them, and each constructor run overwrites
     * both with the stored value or the default.
     */
    public static String yearlySubId = "sub_yearly_no_discount1";
    public static String monthlySubId = "sub_monthly_no_discount1";
    public final BillingClientImpl billingClient;
    public final android.app.Activity activity;

    public BillingManager2(android.app.Activity activity, ActionCallback interfac) {
        selectedSku = "";
        actionCallback = interfac;
        android.content.SharedPreferences sharedPreferences = activity.getSharedPreferences("config_data", 0);
        if (subscriptionStore == null) {
            subscriptionStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        this.activity = activity;
        String yearPrice = sharedPreferences.getString("year_price", "");
        // The raw stored value is assigned first and replaced below if it is not a known id. For
        // example, a stored id that is absent from the first four entries ends up as
        // sub_yearly_no_discount1.
        yearlySubId = yearPrice;
        boolean yearFound = false;
        // Only the first four known ids are checked
        for (int i = 0; i < 4; i++) {
            if (yearPrice.equals(AppHelper.yearlySubscriptionIds[i])) {
                yearFound = true;
                break;
            }
        }
        if (!yearFound) {
            yearlySubId = "sub_yearly_no_discount1";
        }
        // The monthly id gets the same check, with sub_monthly_no_discount1 as the fallback.
        String monthPrice = sharedPreferences.getString("month_price", "");
        monthlySubId = monthPrice;
        int monthFound = 0;
        for (int i = 0; i < 4; i++) {
            if (monthPrice.equals(AppHelper.monthlySubscriptionIds[i])) {
                monthFound = 1;
                break;
            }
        }
        if (monthFound == 0) {
            monthlySubId = "sub_monthly_no_discount1";
        }
        // Passing this makes the client deliver purchase results to onPurchasesUpdated.
        BillingClientImpl client = new BillingClientImpl(activity, this);
        billingClient = client;
        BillingTask billingTask = new BillingTask(this, 0);

        android.util.Log.d("DiBillingManager_tam", "startServiceConnection");
        // billingTask is not run here; it is only handed to the connection listener together with
        // this manager.
        client.startConnection(new AnalyticsHelper(this, billingTask, 25));
    }

    public final void acknowledgePurchase(com.android.billingclient.api.Purchase purchase) {
        android.util.Log.d("DiBillingManager_tam", "acknowledging the product " + purchase.OooO00o() + " ......");

        PlayCoreLogger params = new PlayCoreLogger();
        JSONObject json = purchase.OooO00o_2;
        // The token comes from the "token" key, falling back to "purchaseToken" when that key is
        // absent.
        String token = json.optString("token", json.optString("purchaseToken"));
        params.token = token;
        if (token == null) throw new IllegalArgumentException("Purchase token must be set");

        Logger2 ackParams = new Logger2(0);
        ackParams.token = token;


        // Only the token in ackParams goes to the client; the callback keeps the purchase itself.
        TaskDispatcher2 callback = new TaskDispatcher2(8, this, purchase);
        BillingClientImpl billingClient1 = this.billingClient;
        billingClient1.consumeAsync(ackParams, callback);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List list) {
        android.util.Log.d("DiBillingManager_tam", "onPurchasesUpdated is updated");
        // A non-zero response code or a null list ends the update without touching any purchase.
        if (result.responseCode == 0 && list != null) {
            for (com.android.billingclient.api.Purchase purchase : (List<com.android.billingclient.api.Purchase>) list) {
                // The default is true, so a purchase whose JSON lacks the acknowledged key counts
                // as acknowledged; only an explicit false leads to acknowledgePurchase.
                if (!purchase.OooO00o_2.optBoolean("acknowledged", true)) {
                    android.util.Log.d("DiBillingManager_tam", "product of " + purchase.OooO00o() + " purchased but not acknowledged");
                    acknowledgePurchase(purchase);
                } else {
                    android.util.Log.d("DiBillingManager_tam", "product of " + purchase.OooO00o() + " purchased and acknowledged");
                }
            }
        }
    }
}
