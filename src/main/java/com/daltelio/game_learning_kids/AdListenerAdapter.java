/*
 * Passes ad lifecycle callbacks from an AdListenerStub on to an AbstractAdListener, renaming some
 * of them along the way (onAdClosed becomes onClosed, onAdClicked becomes onClicked). Each
 * forwarding method reads the listener field once and does nothing when it is null. onAdImpression
 * and onAdFailed(int) are accepted but never reach the listener.
 */
package com.daltelio.game_learning_kids;

public final class AdListenerAdapter extends AdListenerStub {
    /**
     * May be null; every forwarding method checks it before calling.
     */
    public final AbstractAdListener listener;

    @Override
    public final void onAdImpression() {
    }

    public AdListenerAdapter(AbstractAdListener abstractAdListener) {
        this.listener = abstractAdListener;
    }

    @Override
    public final void onAdOpened() {
        AbstractAdListener abstractAdListener = this.listener;
        if (abstractAdListener != null) {
            abstractAdListener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        AbstractAdListener abstractAdListener = this.listener;
        if (abstractAdListener != null) {
            abstractAdListener.onClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorInfo adErrorInfo) {
        AbstractAdListener abstractAdListener = this.listener;
        if (abstractAdListener != null) {
            // The listener receives only the value from getError(), and adErrorInfo is
            // dereferenced only when a listener is set.
            abstractAdListener.onFailedToLoad(adErrorInfo.getError());
        }
    }

    @Override
    public final void onAdClicked() {
        AbstractAdListener abstractAdListener = this.listener;
        if (abstractAdListener != null) {
            abstractAdListener.onClicked();
        }
    }

    @Override
    public final void onAdFailed(int i) {
    }

    @Override
    public final void onAdSwipeClicked() {
        AbstractAdListener abstractAdListener = this.listener;
        if (abstractAdListener != null) {
            abstractAdListener.onSwipeClicked();
        }
    }

    @Override
    public final void onVideoEnded() {
        AbstractAdListener abstractAdListener = this.listener;
        if (abstractAdListener != null) {
            abstractAdListener.onVideoEnded();
        }
    }
}
