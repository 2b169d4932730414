package com.daltelio.game_learning_kids;

/**
 * Callback for the full-screen content of an ad. The ad service reports through onShowed,
 * onDismissed, onFailedToShow and onImpression; each leads to the listener-side names, which do
 * nothing unless overridden.
 */
public abstract class AdCallback {
    public final void onShowed() {
        onAdShown();
    }

    public final void onDismissed() {
        onAdDismissed();
    }

    public final void onFailedToShow() {
        onAdFailedToShow();
    }

    public final void onImpression() {
        clearAd();
    }

    public void onAdShown() {
        onAdOpened();
    }

    public void onAdDismissed() {
        onAdClosed();
    }

    public void onAdFailedToShow() {
        onAdLoadFailed();
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    /** The content could not be shown. */
    public void onAdLoadFailed() {
    }

    /** The ad was seen, so it must not be shown again. */
    public void clearAd() {
    }
}
