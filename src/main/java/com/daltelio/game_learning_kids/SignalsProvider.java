/*
 * Produces ad signals on demand: each zzb call reads the signal service and request info from the
 * held providers, builds a SignalProvider on the shared zzcfv.zza executor, and starts a
 * GENERATE_SIGNALS task with the request info. The task is bounded by a timeout in seconds read
 * from a configuration flag, and the value built from the timed task is returned. The three
 * providers come from the constructor and are read again on every call.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzbhq;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzcfv;
import com.google.android.gms.internal.ads.zzday;
import com.google.android.gms.internal.ads.zzdaz;
import com.google.android.gms.internal.ads.zzeai;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzffv;
import com.google.android.gms.internal.ads.zzffw;
import com.google.android.gms.internal.ads.zzffy;
import com.google.android.gms.internal.ads.zzfge;
import com.google.android.gms.internal.ads.zzfvk;
import com.google.android.gms.internal.ads.zzgpu;
import com.google.android.gms.internal.ads.zzgqc;
import com.google.android.gms.internal.ads.zzgqh;

import java.util.concurrent.TimeUnit;

public final class SignalsProvider implements zzgpu {

    public final zzgqh signalServiceProvider;
    public final zzgqh configProvider;
    public final zzgqh requestProvider;

    @Override
    public final Object zzb() {
        zzffw signalService = (zzfge) signalServiceProvider.zzb();
        // The constructor only accepts a SignalProviderFactory here, so this cast back holds.
        SignalProviderFactory config = (SignalProviderFactory) configProvider;
        zzfvk executor = zzcfv.zza;
        zzgqc.zzb(executor);
        zzeai source = ((zzeaj) config.signalSource).zzb();
        SignalProvider request = new SignalProvider(1, executor, source);
        // requestProvider is likewise cast back to the zzdaz the constructor received.
        zzday requestInfo = ((zzdaz) requestProvider).zzb();

        zzffv signalTask = signalService.zzb(zzffy.GENERATE_SIGNALS, requestInfo.zzc()).zzf(request);
        // The timeout in seconds comes from a configuration flag
        zzbhq timeoutFlag = zzbhy.zzex;
        // The flag value is unboxed as an Integer, so the flag must hold an int.
        int seconds = ((Integer) ComponentHolder.instance.errorComponent.zzb(timeoutFlag)).intValue();
        return signalTask.zzi(seconds, TimeUnit.SECONDS).zza();
    }

    public SignalsProvider(zzgqh signalServiceProvider, SignalProviderFactory config, zzdaz requestProvider) {
        this.signalServiceProvider = signalServiceProvider;
        this.configProvider = config;
        this.requestProvider = requestProvider;
    }
}
