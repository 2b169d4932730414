/*
 * Every click animates the tapped view, plays the click sound and dismisses the dialog. actionId
 * decides what follows, and only 2 does more: it releases the sound effects, plays the click again
 * and asks Analytics to show an interstitial ad, passing an ActivityCallback with kind 16 for the
 * activity.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

/**
 * actionId values 0, 1 and any value other than 2 behave identically.
 */
public final class TracingDrawDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final TracingDrawActivity activity;
    public final Dialog dialog;

    public TracingDrawDialogClickListener(TracingDrawActivity tracingDrawActivity, Dialog dialog2, int i) {
        this.actionId = i;
        this.activity = tracingDrawActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                TracingDrawActivity tracingDrawActivity = TracingDrawActivity.instance;
                TracingDrawActivity tracingDrawActivity2 = this.activity;
                tracingDrawActivity2.animateClick(view);
                tracingDrawActivity2.soundEffects.play(R.raw.click);
                this.dialog.dismiss();
                return;
            case 1:
                TracingDrawActivity tracingDrawActivity3 = TracingDrawActivity.instance;
                TracingDrawActivity tracingDrawActivity4 = this.activity;
                tracingDrawActivity4.animateClick(view);
                tracingDrawActivity4.soundEffects.play(R.raw.click);
                this.dialog.dismiss();
                return;
            case 2:
                TracingDrawActivity tracingDrawActivity5 = TracingDrawActivity.instance;
                TracingDrawActivity tracingDrawActivity6 = this.activity;
                tracingDrawActivity6.animateClick(view);
                tracingDrawActivity6.soundEffects.play(R.raw.click);
                this.dialog.dismiss();
                // release comes after dismiss, and the second click sound is played after release.
                tracingDrawActivity6.soundEffects.release();
                tracingDrawActivity6.soundEffects.play(R.raw.click);
                // The ad is requested on the activity that opened the dialog, together with
                // ActivityCallback kind 16 built on that same activity.
                Analytics.showInterstitialAd(tracingDrawActivity6, new ActivityCallback(tracingDrawActivity6, 16));
                return;
            default:
                TracingDrawActivity tracingDrawActivity7 = TracingDrawActivity.instance;
                TracingDrawActivity tracingDrawActivity8 = this.activity;
                tracingDrawActivity8.animateClick(view);
                tracingDrawActivity8.soundEffects.play(R.raw.click);
                this.dialog.dismiss();
                return;
        }
    }
}
