/*
 * Click handler shared by several controls on the subscription screen; the action code passed at
 * construction decides what a click does. Action 0 shows the ad-reason dialog, 1 opens the privacy
 * policy through a view intent, 2 and 3 start a yearly or monthly purchase, and any other code
 * goes back. Purchases and back navigation are handed to the activity. The dialog is built here,
 * and each of its two buttons gets a dismiss listener bound to that same dialog.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;

public final class SubscriptionClickListener2 implements View.OnClickListener {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener2(SubscriptionActivity subscriptionActivity, int i) {
        this.action = i;
        this.activity = subscriptionActivity;
    }

    private void showQuestionDialog(View view) {
        // Before the dialog is built, the click is animated, the click sound plays, and the id of
        // the button that opened it is logged.
        this.activity.animateClick(view);
        this.activity.soundManager.playSound(R.raw.click);
        Bundle bundle = new Bundle();
        bundle.putInt("ButtonID", view.getId());
        Analytics.logAnalyticsEvent(this.activity, bundle, "showAdReasonDialog");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.activity.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        int i2 = displayMetrics.widthPixels;
        // The dialog fills seven eighths of each screen dimension using integer division. For
        // example, a 1920 by 1080 screen gives 1920 - 240 = 1680 high and 1080 - 135 = 945 wide.
        int i3 = i - (i / 8);
        int i4 = i2 - (i2 / 8);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.height = i3;
        layoutParams.width = i4;
        layoutParams.gravity = 17;
        try {
            final Dialog dialog = new Dialog(this.activity, R.style.AlertDialogCustom);
            // The window flag set here before show is cleared right after it, so it applies only
            // while the dialog is being shown.
            dialog.getWindow().setFlags(8, 8);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
            dialog.setContentView(R.layout.dialog_ads_reason);
            dialog.findViewById(R.id.bg_dialog_ads_reason).setLayoutParams(layoutParams);
            TextView textView = dialog.findViewById(R.id.okId);
            ImageView imageView = dialog.findViewById(R.id.cancelDialogId);
            // Both buttons dismiss the same dialog, and the last argument, 0 or 1, sets the
            // listener's behavior for the OK text and the close image.
            textView.setOnClickListener(new SubscriptionDismissListener(this.activity, dialog, 0));
            imageView.setOnClickListener(new SubscriptionDismissListener(this.activity, dialog, 1));
            dialog.show();
            dialog.getWindow().clearFlags(8);
        } catch (Exception e) {
            Log.d("subscriptionActivity", "showQuestionDialog: " + e.toString());
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SubscriptionActivity subscriptionActivity = this.activity;
        int defaultState;
        switch (i) {
            case 0:
                defaultState = SubscriptionActivity.DEFAULT_STATE;
                showQuestionDialog(view);
                return;
            case 1:
                defaultState = SubscriptionActivity.DEFAULT_STATE;
                subscriptionActivity.animateClick(view);
                // If no activity can handle the view intent, startActivity throws, the stack trace
                // is printed and the click does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(subscriptionActivity.getString(R.string.privacy_policy_url)));
                    subscriptionActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                defaultState = SubscriptionActivity.DEFAULT_STATE;
                subscriptionActivity.onPurchaseClicked(BillingManager.yearlySku, "price_yearly", view);
                return;
            case 3:
                defaultState = SubscriptionActivity.DEFAULT_STATE;
                subscriptionActivity.onPurchaseClicked(BillingManager.monthlySku, "price_monthly", view);
                return;
            // Any action code other than 0 to 3 acts as the back button.
            default:
                defaultState = SubscriptionActivity.DEFAULT_STATE;
                subscriptionActivity.onBackPressed();
                return;
        }
    }
}
