/*
 * Handles clicks on the buttons of a TracingDraw2Activity dialog; kind 0 takes one path and any
 * other kind takes the other. Both paths play the click sound and dismiss the dialog. Kind 0 then
 * logs to standard error, releases the hand animator, closes the drawer, clears drawerOpen and
 * shows an interstitial ad with an ActivityCallback built with 15.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;

public final class TracingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final TracingDraw2Activity activity;
    public final Dialog dialog;

    private final void onView(View view) {
        this.activity.soundEffects.play(R.raw.click);
        this.dialog.dismiss();
        System.err.println("onBackPresseddd1");
        this.activity.releaseHandAnimator();
        TracingDraw2Activity tracingDraw2Activity = this.activity;
        // closeDrawer animates the drawer shut, but drawerOpen is set to false right away, before
        // that animation ends.
        tracingDraw2Activity.drawerLayout.closeDrawer(tracingDraw2Activity.drawer);
        tracingDraw2Activity.drawerOpen = false;
        AppUtils.showInterstitialAd(tracingDraw2Activity, new ActivityCallback(tracingDraw2Activity, 15));
    }

    private final void onViewUpgrade(View view) {
        this.activity.soundEffects.play(R.raw.click);
        this.dialog.dismiss();
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onView(view);
                return;
            default:
                onViewUpgrade(view);
                return;
        }
    }

    public TracingDialogClickListener(TracingDraw2Activity tracingDraw2Activity, Dialog dialog, int i) {
        this.kind = i;
        this.activity = tracingDraw2Activity;
        this.dialog = dialog;
    }
}
