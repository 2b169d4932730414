package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Loads a rewarded interstitial ad through the app's ad service, the same way as an interstitial;
 * the callback gets the ad as a RewardedAdHandle, or the load error (with no ads service, always
 * "no fill").
 */
public final class RewardedInterstitial extends ThemeBaseWrapper {
    public final AdLoadCallbackBase callback;

    public RewardedInterstitial(AdLoadCallbackBase callback) {
        this.callback = callback;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallbackBase callback) {
        InterstitialAdHandle.load(context, adUnitId, request, new RewardedInterstitial(callback));
    }

    @Override
    public final void onAdLoaded(Object ad) {
        callback.onSuccess(new RewardedAdHandle((InterstitialAdUnit) ad));
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        callback.onFailure(adError);
    }
}
