package com.daltelio.game_learning_kids;

/**
 * Callback of one rewarded-ad load: the ad on success, the error on failure.
 */
public abstract class AdLoadCallbackBase extends ThemeBaseWrapper {
    public abstract void onLoadFailed(AdError loadAdError);

    public abstract void onLoadSuccess(Object rewardedAd);

    @Override
    public final void onAdLoaded(Object ad) {
        onLoadSuccess(ad);
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        onLoadFailed(adError);
    }
}
