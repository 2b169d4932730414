package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbmz;
import com.google.android.gms.internal.ads.zzbna;
import com.google.android.gms.internal.ads.zzbxr;
import com.google.android.gms.internal.ads.zzcbp;

/**
 * The creators of the ads client: ad managers (provider), ad loaders, the settings manager, and
 * the other services it starts. instance is the one the ads config holds.
 */
public final class ServiceRegistry extends ServiceConfig {
    /** The registry the ads config builds; set when it is built. */
    public static ServiceRegistry instance;

    static {
        // Loads the ads config, which builds the registry (it may be loading already).
        Object config = AdsConfig.INSTANCE;
    }

    public final AdsCreatorClient adLoaderCreator;
    public final AdsCreatorClient settingsCreator;
    public final zzbmz nativeAdViewCreator;
    public final zzcbp rewardedCreator;
    public final zzbxr offlineCreator;
    public final zzbna nativeAdViewHolderCreator;
    public final UrlLauncher urlLauncher = new UrlLauncher();

    public ServiceRegistry(AdsClientFactory adManagerCreator, AdsCreatorClient adLoaderCreator, AdsCreatorClient settingsCreator, zzbmz nativeAdViewCreator, zzcbp rewardedCreator, zzbxr offlineCreator, zzbna nativeAdViewHolderCreator) {
        super(adManagerCreator, adManagerCreator);
        this.adLoaderCreator = adLoaderCreator;
        this.settingsCreator = settingsCreator;
        this.nativeAdViewCreator = nativeAdViewCreator;
        this.rewardedCreator = rewardedCreator;
        this.offlineCreator = offlineCreator;
        this.nativeAdViewHolderCreator = nativeAdViewHolderCreator;
        instance = this;
    }

    public static void initialize(Context context, String kind) {
        prepare(context, kind);
    }
}
