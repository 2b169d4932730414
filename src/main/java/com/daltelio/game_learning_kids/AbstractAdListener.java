package com.daltelio.game_learning_kids;

/**
 * Listener for the events of an ad view. Every event has a default that does nothing, so a
 * listener overrides only what it needs. The binder-side names (onClosed, onFailedToLoad,
 * onClicked) lead to the listener-side ones.
 */
public abstract class AbstractAdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public final void onClosed() {
        onAdClosed();
    }

    public final void onFailedToLoad(AdError adError) {
        onAdFailedToLoad(adError);
    }

    /** A click reported by the ad service. */
    public void onClicked() {
        onAdClicked();
    }

    public void onSwipeClicked() {
    }

    public void onVideoEnded() {
    }
}
