package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.zzbtw;

/**
 * An interstitial ad. load builds the ad's manager (from Play services, else the built-in one)
 * and requests an ad; the callback hears the outcome on the main thread: onSuccess with the
 * handle, or onFailure with the error (with no ads service, always "no fill").
 */
public final class InterstitialAdHandle extends InterstitialAdUnit {
    public final Context context;
    public final String adUnitId;
    public final AdServiceInterface adManager;

    public InterstitialAdHandle(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adManager = (AdServiceInterface) new BannerAdFactory(AdsConfig.INSTANCE.registry, context, new AdSizeSpec(), adUnitId, new zzbtw()).build(context, false);
        this.adManager.zzT(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, ThemeBaseWrapper callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (request == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
        if (callback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        }
        InterstitialAdHandle ad = new InterstitialAdHandle(context, adUnitId);
        ad.adManager.zzy(AdRequestFactory.create(context, request.config), new AdLoadCallbackStub(callback, ad));
    }

    public final void setFullScreenContentCallback(AdCallback callback) {
        adManager.zzab(new FullScreenCallbackStub(callback));
    }

    public final void setOnPaidEventListener(PaidEventCallback listener) {
        adManager.zzP(new PaidEventListenerStub(listener));
    }

    public final void show(Activity activity) {
        adManager.zzW(new ObjectWrapper(activity));
    }
}
