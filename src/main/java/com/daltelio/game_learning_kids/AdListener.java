package com.daltelio.game_learning_kids;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * Listener for interstitial ad events reported by a {@link MediationInterstitialAdapter}.
 */
public interface AdListener {
  /** This function should be called when an ad is loaded successfully. */
  void onAdLoaded(MediationInterstitialAdapter mediationInterstitialAdapter);

  /** This function should be called when an ad fails to load for a specified error code. */
  void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter, int errorCode);

  // This function should be called when an ad fails to load.
  void onAdFailedToLoad(
      MediationInterstitialAdapter mediationInterstitialAdapter, LoadError loadError);

  // This function should be called when an ad is opened.
  void onAdOpened(MediationInterstitialAdapter mediationInterstitialAdapter);

  // This function should be called when an ad is closed.
  void onAdClosed(MediationInterstitialAdapter mediationInterstitialAdapter);
}
