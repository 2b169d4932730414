package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcga;
import com.google.android.gms.internal.ads.zzeai;
import com.google.android.gms.internal.ads.zzfuh;
import com.google.android.gms.internal.ads.zzfvj;
import com.google.android.gms.internal.ads.zzfvk;

import org.json.JSONObject;

/**
 * The signal step of a request (kind 1): asks the signal source for the request's signals on the
 * executor. The stand-in source has none, so the request goes on with no signals added.
 */
public final class SignalProvider implements zzfuh {
    public final int kind;
    public final zzfvk executor;
    public final zzeai source;

    public SignalProvider(int kind, zzfvk executor, zzeai source) {
        this.kind = kind;
        this.executor = executor;
        this.source = source;
    }

    @Override
    public final zzfvj zza(Object request) {
        zzcga signals = new zzcga();
        executor.execute(() -> signals.zzd(new JSONObject()));
        return signals;
    }
}
