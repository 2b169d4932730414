/*
 * Relays each ad event it receives to a BannerAdListener, passing the AbstractAdViewAdapter given
 * at construction as the first argument of every call.
 */
package com.daltelio.game_learning_kids;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdListenerAdapter3 extends AbstractAdListener implements AdEventListener, AdClickListener {
  public final AbstractAdViewAdapter adapter;

  public final BannerAdListener listener;

  public AdListenerAdapter3(AbstractAdViewAdapter adapter, BannerAdListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void onAdClosed() {
    listener.onAdClosed(adapter);
  }

  @Override
  public final void onAdFailedToLoad(AdError adError) {
    listener.onAdFailedToLoad(adapter, adError);
  }

  @Override
  public final void onAdLoaded() {
    listener.onAdLoaded(adapter);
  }

  @Override
  public final void onAdOpened() {
    listener.onAdOpened(adapter);
  }

  @Override
  public final void onAdClicked() {
    listener.onAdClicked(adapter);
  }
}
