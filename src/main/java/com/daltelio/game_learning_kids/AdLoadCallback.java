/*
 * Handles the result of loading a rewarded ad for a RewardedAdLoader. On success it stores the ad
 * on the loader, attaches a full-screen listener and shows it at once, with the loader as the
 * second argument to show. On failure it asks the loader to load again while loadAttempts is at
 * most 2; past that it hides the progress views, shows a try-again toast and re-enables the
 * loader's view.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.Toast;

public final class AdLoadCallback extends AdLoadCallbackBase {
    public final RewardedAdLoader host;

    public AdLoadCallback(RewardedAdLoader rewardedAdLoader) {
        this.host = rewardedAdLoader;
    }

    @Override
    public final void onLoadFailed(AdError loadAdError) {
        RewardedAdLoader loader = this.host;
        // Cleared before either branch, so a failed load never leaves an earlier ad on the loader.
        loader.rewardedAd = null;
        // loadAttempts is only read here. For example, at 3 the retries stop and the user sees the
        // try-again toast.
        if (loader.loadAttempts > 2) {
            loader.activity.findViewById(R.id.seeAdTransColorId).setVisibility(View.GONE);
            loader.activity.findViewById(R.id.adProgressId).setVisibility(View.GONE);
            Toast.makeText(this.host.activity, this.host.activity.getString(R.string.try_again), Toast.LENGTH_LONG).show();
            this.host.view.setEnabled(true);
        } else {
            this.host.loadRewardedAd();
        }
        return;
    }
    @Override
    public final void onLoadSuccess(Object rewardedAd) {
        RewardedAdHandle rewardedAd1 = (RewardedAdHandle) rewardedAd;
        this.host.rewardedAd = rewardedAd1;
        rewardedAd1.setFullScreenContentCallback(
                new AdRetryListener(this));
        RewardedAdHandle rewardedAd2 = this.host.rewardedAd;
        RewardedAdLoader loader = this.host;
        rewardedAd2.show(loader.activity, loader);
    }
}
