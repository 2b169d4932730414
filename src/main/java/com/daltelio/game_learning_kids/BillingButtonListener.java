/*
 * Click handler whose behavior depends on kind. Kind 0 only plays a bounce animation on the
 * clicked view. Every other kind also opens the subscription screen, passing the simple class name
 * of the current activity in the "Game_Name_Source" extra.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;

public final class BillingButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final AppHelper owner;

    public BillingButtonListener(AppHelper appHelper, Activity activity2, int i) {
        this.kind = i;
        this.owner = appHelper;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AppHelper appHelper = this.owner;
        Activity activity2 = this.activity;
        // Kind 1 and the default branch run the same steps.
        switch (i) {
            case 0:
                appHelper.getClass();
                AppHelper.playBounceAnimation(activity2, view);
                return;
            case 1:
                appHelper.getClass();
                AppHelper.playBounceAnimation(activity2, view);
                Intent intent = new Intent(activity2, SubscriptionActivity.class);
                // For example, a click from an activity of class NumFishingActivity puts
                // "NumFishingActivity" as the extra's value.
                intent.putExtra("Game_Name_Source", activity2.getClass().getSimpleName());
                activity2.startActivity(intent);
                return;
            default:
                appHelper.getClass();
                AppHelper.playBounceAnimation(activity2, view);
                Intent intent2 = new Intent(activity2, SubscriptionActivity.class);
                intent2.putExtra("Game_Name_Source", activity2.getClass().getSimpleName());
                activity2.startActivity(intent2);
                return;
        }
    }
}
