/*
 * Records the outcome of an interstitial ad load in shared static fields on AppUtils. On success
 * it stores the ad, attaches a paid-event listener and clears the loading flag. On failure it
 * clears the stored ad and the flag. Both outcomes log an analytics event, but a failure is logged
 * only while the network is available.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public final class InterstitialLoadCallback extends AbstractBaseNode {
    public final Activity activity;
    public final Bundle bundle;

  public InterstitialLoadCallback(Activity activity, Bundle bundle) {
    this.activity = activity;
    this.bundle = bundle;
  }


  @Override
  public void onAdLoaded(Object ad) {
    // The cast assumes the loader always passes an InterstitialAdHandle; any other type throws
    // ClassCastException here.
    InterstitialAdHandle interstitialAd = (InterstitialAdHandle) ad;
    Log.d("jhnwskyjgfh", "ads loaded????");
      AppUtils.interstitialAd = interstitialAd;
      interstitialAd.setOnPaidEventListener(new ActionCallback(activity,16));
      AppUtils.adLoading = false;
      AppUtils.logAnalyticsEvent(activity,bundle,"onAdLoaded");
  }

  @Override
  public void onAdFailedToLoad(AdError adError) {
      Log.d("jhnwskyjgfh", "faild to load");
    Log.i("ContentValues", adError.message);
      AppUtils.interstitialAd = null;
      AppUtils.adLoading = false;
      if(AppHelper.isNetworkAvailable(activity)) {
          AppUtils.logAnalyticsEvent(activity, bundle, "onAdFailedToLoad");
      }
  }
}
