package com.daltelio.game_learning_kids;

import android.app.Activity;

/**
 * An interstitial ad: it can be loaded for an ad unit, shown over an activity, and reports the
 * shown content to a callback. No ad service runs with the app, so a load always ends in
 * "no fill" (see {@link InterstitialAdHandle}).
 */
public abstract class InterstitialAdUnit {
    public static void load(Activity activity, String adUnitId, BaseHandlerHolder request, InterstitialLoadCallback callback) {
        InterstitialAdHandle.load(activity, adUnitId, request, callback);
    }

    public abstract void setFullScreenContentCallback(AdCallback callback);

    public abstract void show(Activity activity);
}
