/*
 * Handles taps in the subscription dialog, with actionIndex choosing the action. 0 and 2 buy the
 * yearly plan. 1 and 3 buy the monthly plan. 4 closes the dialog. 5 opens the privacy policy, and
 * any other value opens the terms of service. Each purchase passes the plan's SKU and a matching
 * price key together with the tapped view.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SubscriptionClickListener implements View.OnClickListener {

    /**
     * Chooses what a tap does. Two indices lead to each plan, so different buttons can start the
     * same purchase.
     */
    public final int actionIndex;
    public final SubscriptionDialog dialog;

    public SubscriptionClickListener(SubscriptionDialog dialog, int i) {
        this.actionIndex = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionIndex) {
            case 1:
                this.dialog.purchase(BillingManager.monthlySku, "price_monthly", view);
                break;
            case 0:
                this.dialog.purchase(BillingManager.yearlySku, "price_yearly", view);
                break;
            case 3:
                this.dialog.purchase(BillingManager.monthlySku, "price_monthly", view);
                break;
            case 2:
                this.dialog.purchase(BillingManager.yearlySku, "price_yearly", view);
                break;
            // Only dismisses. No animation is played for this button.
            case 4:
                this.dialog.dismiss();
                break;
            case 5:
                SubscriptionDialog subscriptionDialog5 = this.dialog;
                Activity activity5 = subscriptionDialog5.activity;
                subscriptionDialog5.animateClick(view);
                // startActivity throws when no installed app can open the link. Catching that
                // keeps the dialog from crashing and only logs the trace.
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(activity5.getString(R.string.privacy_policy_url)));
                    activity5.startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Every index other than 0 to 5 opens the terms of service link in the same way as the
            // privacy link.
            default:
                SubscriptionDialog subscriptionDialog = this.dialog;
                Activity activity = subscriptionDialog.activity;
                subscriptionDialog.animateClick(view);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(activity.getString(R.string.term_of_service_url)));
                    activity.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }
}
