/*
 * Builds ad objects through three routes. createBannerAd initializes the service registry under
 * the "banner" tag and returns a new BannerAdResult. loadAd passes a wrapped context plus the
 * stored size, unit id and config to an AdServiceCreator. createAdUnchecked calls the registry's
 * provider directly.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbtw;
import com.google.android.gms.internal.ads.zzbtz;

public final class BannerAdFactory extends RemoteCreatorBase {
    public final AdSizeSpec adSize;
    public final ServiceRegistry adLoader;
    public final Context appContext;
    public final String adUnitId;
    public final zzbtz adConfig;

    public BannerAdFactory(ServiceRegistry serviceRegistry, Context context, AdSizeSpec adSizeSpec, String str, zzbtw zzbtwVar) {
        this.adLoader = serviceRegistry;
        this.appContext = context;
        this.adSize = adSizeSpec;
        this.adUnitId = str;
        this.adConfig = zzbtwVar;
    }

    @Override
    public final Object createBannerAd() {
        ServiceRegistry.initialize(this.appContext, "banner");
        return new BannerAdResult();
    }

    @Override
    public final Object loadAd(AdServiceCreator adServiceCreator) {
        Context context = this.appContext;
        // The context is wrapped in an ObjectWrapper before the call, and the trailing numeric
        // constant is passed through unchanged.
        return adServiceCreator.createInterstitialAdManager(new ObjectWrapper(context), this.adSize, this.adUnitId, this.adConfig, 221310000);
    }

    @Override
    public final Object createAdUnchecked() {
        // The provider is cast to AdManagerFactory, so any other provider type throws
        // ClassCastException.
        return ((AdManagerFactory) this.adLoader.provider).createBannerAdManager(this.appContext, this.adSize, this.adUnitId, this.adConfig, 1);
    }
}
