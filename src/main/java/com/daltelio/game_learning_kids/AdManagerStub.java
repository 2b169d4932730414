/*
 * Implements the ad-loader builder base, but only zze and zzl do anything. zze wraps this builder
 * in a new StubAdLoader, and zzl stores the given AdEventCallback in the public listener field.
 * Every other override ignores its argument.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzbko;
import com.google.android.gms.internal.ads.zzbly;
import com.google.android.gms.internal.ads.zzbmb;
import com.google.android.gms.internal.ads.zzbme;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbra;

public final class AdManagerStub extends AdLoaderBuilderBase {

    /**
     * Set only by zzl and null until then.
     */
    public AdEventCallback listener;

    @Override
    public final AdLoaderInterface zze() {
        // Each call builds a new StubAdLoader and passes it this builder itself.
        return new StubAdLoader(this);
    }

    @Override
    public final void zzf(zzbly callback) {

    }

    @Override
    public final void zzg(zzbmb callback) {

    }

    @Override
    public final void zzh(String s, zzbmh zzbmh2, zzbme zzbme2) {

    }

    @Override
    public final void zzi(zzbra thisListener) {

    }

    @Override
    public final void zzj(zzbml callback, AdSizeSpec someAdSize) {

    }

    @Override
    public final void zzk(zzbmo options) {

    }

    @Override
    public final void zzl(AdEventCallback adListener) {
        // A later call replaces the earlier callback, and passing null clears it.
        this.listener = adListener;
    }

    @Override
    public final void zzm(AdListenerWrapper adListener) {

    }

    @Override
    public final void zzn(zzbqr adListener) {

    }

    @Override
    public final void zzo(zzbko componentCallbacks) {

    }

    @Override
    public final void zzp(AdListenerHolder thisConnection) {

    }

    @Override
    public final void zzq(CorrelationIdProviderProxy listener) {

    }
}
