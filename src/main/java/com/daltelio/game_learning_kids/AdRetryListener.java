/*
 * Handles rewarded-ad load callbacks by changing shared state on holder.host: on a failed load it
 * clears the ad and either retries or gives up, restoring the screen for the user.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class AdRetryListener extends AdCallback {
    public final AdLoadCallback holder;

    public AdRetryListener(AdLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdShown() {}

    @Override
    public final void onAdDismissed() {}

    @Override
    public final void clearAd() {
        holder.host.rewardedAd = null;
    }

    @Override
    public final void onAdLoadFailed() {
        holder.host.rewardedAd = null;
        // At 0, 1 or 2 attempts it calls loadRewardedAd again; at 3 or more it hides the ad
        // overlay and progress views, shows the try-again toast and re-enables the host view.
        if (holder.host.loadAttempts > 2) {
            holder.host.activity.findViewById(R.id.seeAdTransColorId).setVisibility(View.GONE);
            holder.host.activity.findViewById(R.id.adProgressId).setVisibility(View.GONE);
            Context context = holder.host.activity;
            Toast.makeText(context, context.getString(R.string.try_again), Toast.LENGTH_LONG).show();
            holder.host.view.setEnabled(true);
        } else {
            holder.host.loadRewardedAd();
        }
    }
}
