/*
 * Builds a new NativeAdsBridge on each call to zzb, drawing its arguments from the objects stored
 * by the constructor. Most arguments come from calling zzb on a stored field and casting the
 * result to the type NativeAdsBridge takes. contextProvider and versionSupplier are instead cast
 * back to zzcnk and zzcnu and read through zza. The background executor is read from the static
 * field zzcfv.zza rather than from a field.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaoc;
import com.google.android.gms.internal.ads.zzcfv;
import com.google.android.gms.internal.ads.zzcnf;
import com.google.android.gms.internal.ads.zzcnk;
import com.google.android.gms.internal.ads.zzcnu;
import com.google.android.gms.internal.ads.zzdwl;
import com.google.android.gms.internal.ads.zzfcu;
import com.google.android.gms.internal.ads.zzfez;
import com.google.android.gms.internal.ads.zzfig;
import com.google.android.gms.internal.ads.zzfvk;
import com.google.android.gms.internal.ads.zzgpu;
import com.google.android.gms.internal.ads.zzgqc;
import com.google.android.gms.internal.ads.zzgqh;

import java.util.concurrent.ScheduledExecutorService;

public final class AdObjectSupplier implements zzgpu {
    public final zzgqh adRequestSupplier;
    public final zzgqh adSignalsSupplier;
    public final zzgqh adSlotSupplier;
    public final zzgqh configSupplier;
    public final zzgqh contextProvider;
    public final zzgqh executorSupplier;
    public final zzgqh mainSupplier;
    public final zzgqh storageSupplier;
    public final zzgqh versionSupplier;

    /**
     * Only stores references, so nothing is read until zzb runs; three parameters take narrower
     * types (zzcnk, zzfez, zzcnu) than the zzgqh fields that hold them.
     */
    public AdObjectSupplier(zzgpu mainSupplier, zzcnk contextProvider, zzgqh adRequestSupplier, zzgqh adSignalsSupplier, zzfez adSlotSupplier, zzgqh executorSupplier, zzgqh storageSupplier, zzgqh configSupplier, zzcnu versionSupplier) {
        this.mainSupplier = mainSupplier;
        this.contextProvider = contextProvider;
        this.adRequestSupplier = adRequestSupplier;
        this.adSignalsSupplier = adSignalsSupplier;
        this.adSlotSupplier = adSlotSupplier;
        this.executorSupplier = executorSupplier;
        this.storageSupplier = storageSupplier;
        this.configSupplier = configSupplier;
        this.versionSupplier = versionSupplier;
    }

    @Override
    public final Object zzb() {
        zzcnf component = (zzcnf) this.mainSupplier.zzb();
        // The cast holds because the constructor only accepts a zzcnk for this field.
        Context context = ((zzcnk) this.contextProvider).zza();
        zzaoc adRequest = (zzaoc) this.adRequestSupplier.zzb();
        zzfcu adSignals = (zzfcu) this.adSignalsSupplier.zzb();
        // Read from a static field on every call, so it is not passed in through the constructor.
        zzfvk backgroundExecutor = zzcfv.zza;
        zzgqc.zzb(backgroundExecutor);
        // A new bridge is built per call, and the argument order must match NativeAdsBridge's
        // constructor.
        return new NativeAdsBridge(component, context, adRequest, adSignals, backgroundExecutor, (ScheduledExecutorService) this.executorSupplier.zzb(), (zzdwl) this.storageSupplier.zzb(), (zzfig) this.configSupplier.zzb(), ((zzcnu) this.versionSupplier).zza());
    }
}
