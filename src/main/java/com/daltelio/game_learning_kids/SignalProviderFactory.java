/*
 * Builds a new SignalProvider on each zzb call, passing 1, the zzcfv.zza executor and fresh data
 * from the signal source. The constructor takes its two sources as typed providers and keeps them
 * as zzgqh.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcfv;
import com.google.android.gms.internal.ads.zzeai;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzfez;
import com.google.android.gms.internal.ads.zzfvk;
import com.google.android.gms.internal.ads.zzgpu;
import com.google.android.gms.internal.ads.zzgqc;
import com.google.android.gms.internal.ads.zzgqh;

public final class SignalProviderFactory implements zzgpu {
    public final zzgqh adsSource;
    public final zzgqh signalSource;

    public SignalProviderFactory(zzfez adsSourceProvider, zzeaj signalSourceProvider) {
        this.adsSource = adsSourceProvider;
        this.signalSource = signalSourceProvider;
    }

    @Override
    public final Object zzb() {
        zzfvk executor = zzcfv.zza;
        zzgqc.zzb(executor);
        // The cast holds because the constructor only accepts a zzeaj for signalSource.
        zzeai signalData = ((zzeaj) signalSource).zzb();
        return new SignalProvider(1, executor, signalData);
    }
}
