package com.daltelio.game_learning_kids;

import android.app.Activity;

/**
 * A loaded rewarded ad: a full-screen ad shown like an interstitial, whose watcher earns the
 * reward the loader stands for.
 */
public final class RewardedAdHandle {
    public final InterstitialAdUnit ad;
    public OnUserEarnedRewardListener rewardListener;

    public RewardedAdHandle(InterstitialAdUnit ad) {
        this.ad = ad;
    }

    public final void setFullScreenContentCallback(AdCallback callback) {
        ad.setFullScreenContentCallback(callback);
    }

    public final void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        this.rewardListener = rewardListener;
        ad.show(activity);
    }
}
