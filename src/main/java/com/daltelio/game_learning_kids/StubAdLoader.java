package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcfb;

/**
 * The ad loader of the built-in ad loader builder: each load is answered with "no fill" through
 * the builder's ad listener, on the main thread.
 */
public final class StubAdLoader extends AdLoaderBinderStub {
    public final AdManagerStub builder;

    public StubAdLoader(AdManagerStub builder) {
        this.builder = builder;
    }

    @Override
    public final void loadAd(AdRequestParcel request) {
        AdEventCallback listener = builder.listener;
        if (listener != null) {
            zzcfb.zza.post(() -> {
                listener.onAdFailed(AdError.NO_FILL);
                listener.onAdError(BannerAdResult.noFill());
            });
        }
    }

    @Override
    public final void zzg(AdRequestParcel request) {
        loadAd(request);
    }

    @Override
    public final void zzh(AdRequestParcel request, int count) {
        loadAd(request);
    }

    /** No ad was loaded, so there is no mediation adapter. */
    @Override
    public final String zze() {
        return null;
    }

    @Override
    public final String zzf() {
        return null;
    }

    /** Loads are answered at once, so none is ever running. */
    @Override
    public final boolean zzi() {
        return false;
    }
}
