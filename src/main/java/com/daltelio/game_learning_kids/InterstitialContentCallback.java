package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.os.Bundle;

/**
 * Follows the interstitial that Analytics shows: whether it is shown, dismissed or fails, the
 * shown ad is dropped and the screen's exit listener continues, as {@link InterstitialShowCallback}
 * does; this keeps Analytics' own ad state in step.
 */
public final class InterstitialContentCallback extends AdCallback {
    public final InterstitialShowCallback showCallback;

    public InterstitialContentCallback(ExitListener exitListener, Activity activity, Bundle bundle) {
        this.showCallback = new InterstitialShowCallback(exitListener, activity, bundle);
    }

    @Override
    public final void onAdShown() {
        Analytics.interstitialAd = null;
        Analytics.adLoading = false;
        this.showCallback.onAdShown();
    }

    @Override
    public final void onAdDismissed() {
        Analytics.interstitialAd = null;
        Analytics.adLoading = false;
        this.showCallback.onAdDismissed();
    }

    @Override
    public final void onAdFailedToShow() {
        Analytics.interstitialAd = null;
        Analytics.adLoading = false;
        Analytics.adsEnabled = true;
        this.showCallback.onAdFailedToShow();
    }
}
