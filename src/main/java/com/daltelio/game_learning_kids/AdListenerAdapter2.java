/*
 * Relays the ad's close and open callbacks to an AdViewEventListener, passing along the mediation
 * adapter that raised them. Any other AdCallback event keeps the behaviour it inherits.
 */
package com.daltelio.game_learning_kids;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdListenerAdapter2 extends AdCallback {

    public final AbstractAdViewAdapter adapter;

    public final AdViewEventListener listener;

    public AdListenerAdapter2(AbstractAdViewAdapter adapter, AdViewEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public final void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

}
