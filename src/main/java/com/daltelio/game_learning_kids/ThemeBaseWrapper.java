package com.daltelio.game_learning_kids;

/**
 * Callback of one ad load. The load reports through onSuccess and onFailure, which hand the
 * result to onAdLoaded and onAdFailedToLoad; those do nothing unless overridden.
 */
public abstract class ThemeBaseWrapper {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public final void onSuccess(Object ad) {
        onAdLoaded(ad);
    }

    public final void onFailure(AdError adError) {
        onAdFailedToLoad(adError);
    }
}
