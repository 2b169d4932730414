// Stand-in for the Google Mobile Ads SDK's client factory (no ads package is on the class path):
// every factory answers null, so the app finds no ad service.
package com.google.android.gms.ads.internal;

import com.daltelio.game_learning_kids.AdContentService;
import com.daltelio.game_learning_kids.AdManagerBridge;
import com.daltelio.game_learning_kids.AdServiceInterface;
import com.daltelio.game_learning_kids.AdSizeSpec;
import com.daltelio.game_learning_kids.ClientApiStub;
import com.daltelio.game_learning_kids.RemoteCallbackInterface;
import com.google.android.gms.internal.ads.zzbpg;
import com.google.android.gms.internal.ads.zzbpj;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzcdz;

// Stand-in for com.google.android.gms.ads.internal.ClientApi of the Google Mobile Ads SDK (no ads
// package is on the class path): only the members the app calls. The SDK is not here, so every
// factory answers that it has no such ad service (null), the "no fill" of an absent SDK. The
// obfuscated names are the binder stub's names for the same factories.
public class ClientApi extends ClientApiStub {
    /**
     * The ClientApi of the Google Mobile Ads SDK builds and returns the requested ad object from
     * each factory, while every factory in this stub ignores its arguments and gives null.
     */
    @Override
    public AdServiceInterface createAdManagerLite(RemoteCallbackInterface callback, AdSizeSpec adSize, String adUnitId, int version) {
        return null;
    }

    @Override
    public AdServiceInterface createBannerAdManager(RemoteCallbackInterface callback, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int version) {
        return null;
    }

    @Override
    public zzbxu createSecureAdViewDelegate(RemoteCallbackInterface callback) {
        return null;
    }

    @Override
    public AdServiceInterface createInterstitialAdManager(RemoteCallbackInterface callback, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int version) {
        return null;
    }

    @Override
    public AdServiceInterface createAdManager(RemoteCallbackInterface callback, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int version) {
        return null;
    }

    @Override
    public AdManagerBridge createAdLoader(RemoteCallbackInterface callback, String adUnitId, zzbtz adapterCreator, int version) {
        return null;
    }

    @Override
    public zzbxk createAdViewHolder(RemoteCallbackInterface callback, zzbtz adapterCreator, int version) {
        return null;
    }

    @Override
    public zzcdz createAdPreloader(RemoteCallbackInterface callback, zzbtz adapterCreator, int version) {
        return null;
    }

    @Override
    public zzbpj createRewardedAd(RemoteCallbackInterface callback, zzbtz adapterCreator, int version, zzbpg listener) {
        return null;
    }

    @Override
    public AdContentService createAdOverlay(RemoteCallbackInterface callback, int version) {
        return null;
    }

    @Override
    public zzcbd createAdMetadataManager(RemoteCallbackInterface callback, String adUnitId, zzbtz adapterCreator, int version) {
        return null;
    }

    public final AdServiceInterface OooOOOo(RemoteCallbackInterface callback, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int version) {
        return createBannerAdManager(callback, adSize, adUnitId, adapterCreator, version);
    }

    public final AdServiceInterface OooOo0o(RemoteCallbackInterface callback, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int version) {
        return createInterstitialAdManager(callback, adSize, adUnitId, adapterCreator, version);
    }

    public final AdManagerBridge OooOO0(RemoteCallbackInterface callback, String adUnitId, zzbtz adapterCreator, int version) {
        return createAdLoader(callback, adUnitId, adapterCreator, version);
    }

    public final zzbxu OooOOOO(RemoteCallbackInterface callback) {
        return createSecureAdViewDelegate(callback);
    }

    public final AdContentService OooO(RemoteCallbackInterface callback, int version) {
        return createAdOverlay(callback, version);
    }

    public final AdServiceInterface Oooo0O0(RemoteCallbackInterface callback, AdSizeSpec adSize, String adUnitId, int version) {
        return createAdManagerLite(callback, adSize, adUnitId, version);
    }

    public final zzcbd OooOO0O(RemoteCallbackInterface callback, String adUnitId, zzbtz adapterCreator, int version) {
        return createAdMetadataManager(callback, adUnitId, adapterCreator, version);
    }

    public final AdServiceInterface OooO0OO(RemoteCallbackInterface callback, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int version) {
        return createAdManager(callback, adSize, adUnitId, adapterCreator, version);
    }

    public final zzbxk Oooo0(RemoteCallbackInterface callback, zzbtz adapterCreator, int version) {
        return createAdViewHolder(callback, adapterCreator, version);
    }

    public final zzcdz OooO0Oo(RemoteCallbackInterface callback, zzbtz adapterCreator, int version) {
        return createAdPreloader(callback, adapterCreator, version);
    }

    public final zzbpj OooO0o0(RemoteCallbackInterface callback, zzbtz adapterCreator, int version, zzbpg listener) {
        return createRewardedAd(callback, adapterCreator, version, listener);
    }
}
