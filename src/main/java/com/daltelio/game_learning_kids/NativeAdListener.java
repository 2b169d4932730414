/*
 * Callbacks a native mediation adapter uses to report its ad lifecycle, from load success or
 * failure through impression, open, click and close. It also covers delivery of custom native ads
 * and their custom events. Each call names the adapter that is reporting it.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public interface NativeAdListener {
    void onAdClicked(MediationNativeAdapter mediationNativeAdapter);

    void onAdClosed(MediationNativeAdapter mediationNativeAdapter);

    void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, LoadError loadError);

    void onAdImpression(MediationNativeAdapter mediationNativeAdapter);

    void onAdLoaded(MediationNativeAdapter mediationNativeAdapter, AbstractRequestData abstractRequestData);

    void onAdOpened(MediationNativeAdapter mediationNativeAdapter);

    void onCustomAdReceived(MediationNativeAdapter mediationNativeAdapter, CustomNativeAd customNativeAd);

    void onCustomAdEvent(MediationNativeAdapter mediationNativeAdapter, CustomNativeAd customNativeAd, String str);
}
