package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The ad engine.
public final class zzbsq {
    private Context context;

    public final zzbsq zza(Context context, zzcfo version, zzfhs tracker) {
        this.context = context;
        return this;
    }

    public final zzbsp zza(String function, zzbsw requestCodec, zzbsw responseCodec) {
        return new zzbsp(function);
    }
}
