package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;

/**
 * An interstitial ad: it can be loaded for an ad unit, shown over an activity, and reports the
 * shown content to a callback. No ad service runs with the app, so a load always ends in
 * "no fill" (see {@link InterstitialAdHandle}).
 */
public abstract class InterstitialAdUnit {
    public static void load(Context context, String adUnitId, BaseHandlerHolder request, ThemeBaseWrapper callback) {
        // The cast picks the handle's own load(.., AdRequest, ..): this one is inherited by the
        // handle and, being more specific, would otherwise call itself.
        InterstitialAdHandle.load(context, adUnitId, (AdRequest) request, callback);
    }

    public abstract void setFullScreenContentCallback(AdCallback callback);

    public abstract void setOnPaidEventListener(PaidEventCallback listener);

    public abstract void show(Activity activity);
}
