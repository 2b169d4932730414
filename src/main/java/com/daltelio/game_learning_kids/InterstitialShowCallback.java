/*
 * Reacts to the lifecycle of a displayed interstitial through shared AppUtils state. When the ad
 * is shown, the stored ad is cleared. When the ad is dismissed or fails to show, the caller's
 * ExitListener runs, a new interstitial is requested and immersive mode is reapplied to the
 * activity.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public final class InterstitialShowCallback extends AdCallback {
    public final ExitListener exitListener;
    public final Activity activity;
    public final Bundle bundle;
    public InterstitialShowCallback(ExitListener exitListener, Activity activity, Bundle bundle) {
        this.exitListener = exitListener;
        this.activity = activity;
        this.bundle = bundle;
    }

  @Override
  public void onAdFailedToShow() {
      AppUtils.interstitialAd = null;
      AppUtils.adLoading = false;
      // Only the failure path sets adsEnabled back to true; dismissal leaves it unchanged.
      AppUtils.adsEnabled = true;
      exitListener.onExit(); // Call onExit even if ad failed to show
      AppUtils.loadInterstitial(activity);
      ImmersiveModeHelper.applyImmersiveMode(activity);
      if(AppHelper.isNetworkAvailable(activity)) {
          AppUtils.logAnalyticsEvent(activity,bundle,"ad_failed_shown");
      }
      Log.d("jhnwskyjgfh", "The ad failed to show.");
  }

  @Override
  public void onAdShown() {
      AppUtils.interstitialAd = null;
      AppUtils.adLoading = false;
    Log.d("jhnwskyjgfh", "The ad was shown.");
  }

  @Override
  public void onAdDismissed() {
      AppUtils.adLoading = false;
      AppUtils.interstitialAd = null;
      // onExit runs before the next load is requested, so the caller continues as soon as the ad
      // closes.
      exitListener.onExit();
      AppUtils.loadInterstitial(activity);
      ImmersiveModeHelper.applyImmersiveMode(activity);
    Log.d("jhnwskyjgfh", "The ad was dismissed.");
  }

}
