/*
 * Holds an activity, a view and a listener, and loads a rewarded interstitial on request. Each
 * loadRewardedAd call increments loadAttempts, logs the count, and hands this loader to an
 * AdLoadCallback that receives the result.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.View;

public final class RewardedAdLoader implements OnUserEarnedRewardListener {
    public int loadAttempts = 0;
    public final ViewIndexPair listener;
    public final Activity activity;
    public final View view;
    public RewardedAdHandle rewardedAd;

    public RewardedAdLoader(Activity a, View v, ViewIndexPair l){
        activity = a;
        listener = l;
        view = v;
    }

    public final void loadRewardedAd() {
        // The counter starts at 0, so the first call logs 1.
        loadAttempts++;
        LogHelper.appendAndLog(new StringBuilder("try2load Ad num is: "), loadAttempts, "myAds_rewordAd");
        RewardedInterstitial.load(activity, activity.getString(R.string.rewordedInterstitial), new BaseHandlerHolder(new BufferPool(26)), new AdLoadCallback(this));
    }
}
