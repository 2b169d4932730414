/*
 * Serves an ad loader builder over the binder. Each named AdManagerBridge method forwards to one
 * abstract zz method, so a concrete builder implements only the zz methods, and callers may use
 * either name. Incoming transactions are answered only for code 1. That code asks the subclass for
 * its AdLoaderInterface and writes it to the reply; every other code returns false without
 * touching the reply.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzbko;
import com.google.android.gms.internal.ads.zzbly;
import com.google.android.gms.internal.ads.zzbmb;
import com.google.android.gms.internal.ads.zzbme;
import com.google.android.gms.internal.ads.zzbmh;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbqr;
import com.google.android.gms.internal.ads.zzbra;

/**
 * Binder stub of IAdLoaderBuilder. The named AdManagerBridge methods lead to the zz methods a
 * builder implements.
 */
public abstract class AdLoaderBuilderBase extends zzaqw implements AdManagerBridge {
    public AdLoaderBuilderBase() {
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    /**
     * Supplies the loader that getAdController and transaction code 1 both hand out.
     */
    public abstract AdLoaderInterface zze();

    public abstract void zzf(zzbly listener);

    public abstract void zzg(zzbmb listener);

    /**
     * Takes the template id together with its native ad listener and click listener;
     * addNativeAdListener passes them in this order.
     */
    public abstract void zzh(String templateId, zzbmh listener, zzbme clickListener);

    public abstract void zzi(zzbra listener);

    /**
     * Gets the ad size along with the first argument; loadAdWithRequest forwards both unchanged.
     */
    public abstract void zzj(zzbml listener, AdSizeSpec adSize);

    public abstract void zzk(zzbmo listener);

    public abstract void zzl(AdEventCallback listener);

    public abstract void zzm(AdListenerWrapper listener);

    public abstract void zzn(zzbqr listener);

    public abstract void zzo(zzbko options);

    public abstract void zzp(AdListenerHolder listener);

    /**
     * setAdRequestParcel hands its CorrelationIdProviderProxy here.
     */
    public abstract void zzq(CorrelationIdProviderProxy provider);

    @Override
    public final AdLoaderInterface getAdController() {
        return zze();
    }

    @Override
    public final void setAppEventListener(zzbly appEventListener) {
        zzf(appEventListener);
    }

    @Override
    public final void setRewardListener(zzbmb rewardListener) {
        zzg(rewardListener);
    }

    @Override
    public final void addNativeAdListener(String str, zzbmh nativeListener, zzbme imageListener) {
        zzh(str, nativeListener, imageListener);
    }

    @Override
    public final void setOnPublisherAdListener(zzbra publisherAdListener) {
        zzi(publisherAdListener);
    }

    @Override
    public final void loadAdWithRequest(zzbml request, AdSizeSpec adSize) {
        zzj(request, adSize);
    }

    @Override
    public final void setVideoListener(zzbmo videoListener) {
        zzk(videoListener);
    }

    @Override
    public final void setAdEventCallback(AdEventCallback callback) {
        zzl(callback);
    }

    @Override
    public final void setAdListener(AdListenerWrapper listener) {
        zzm(listener);
    }

    @Override
    public final void setContentListener(zzbqr contentListener) {
        zzn(contentListener);
    }

    @Override
    public final void setAdMetadataListener(zzbko metadataListener) {
        zzo(metadataListener);
    }

    @Override
    public final void setRequestListener(AdListenerHolder listener) {
        zzp(listener);
    }

    @Override
    public final void setAdRequestParcel(CorrelationIdProviderProxy adRequest) {
        zzq(adRequest);
    }

    /** Code 1 returns the ad loader; the listener setters take binders of other processes only. */
    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        // Any other code reports the transaction as not handled and leaves the reply empty.
        if (code != 1) {
            return false;
        }
        // The loader is fetched before anything is written, so if zze throws, the reply stays
        // unwritten.
        AdLoaderInterface loader = zze();
        // The no-exception status must come before the loader, because the reader checks it before
        // it reads the result.
        reply.writeNoException();
        zzaqx.zzg(reply, loader);
        return true;
    }
}
