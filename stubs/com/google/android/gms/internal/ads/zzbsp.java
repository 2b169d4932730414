package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A call into the ad engine. The stand-in has no engine, so calls fail.
public final class zzbsp {
    public final String function;

    public zzbsp(String function) {
        this.function = function;
    }

    public final zzfvj zzb(Object request) {
        zzcga result = new zzcga();
        result.zze(new IllegalStateException("No ad engine for " + function));
        return result;
    }
}
