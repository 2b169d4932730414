/*
 * Click handler for a dialog shown by SubscriptionActivity: it animates the tapped view, plays the
 * click sound and dismisses the dialog.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;

public final class SubscriptionDismissListener implements View.OnClickListener {
    public final int mode;
    public final SubscriptionActivity activity;
    public final Dialog dialog;

    public SubscriptionDismissListener(SubscriptionActivity subscriptionActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = subscriptionActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other value run the same three steps, so the mode passed in does not
        // change the outcome; the sound starts before the dialog closes.
        switch (this.mode) {
            case 0:
                this.activity.animateClick(view);
                this.activity.soundManager.play(R.raw.click);
                this.dialog.dismiss();
                return;
            default:
                this.activity.animateClick(view);
                this.activity.soundManager.play(R.raw.click);
                this.dialog.dismiss();
                return;
        }
    }
}
