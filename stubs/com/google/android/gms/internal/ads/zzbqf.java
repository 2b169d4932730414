package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. One adapter's initialization state.
public final class zzbqf {
    public final String zza;
    public final boolean zzb;
    public final int zzc;
    public final String zzd;

    public zzbqf(String name, boolean ready, int latency, String description) {
        this.zza = name;
        this.zzb = ready;
        this.zzc = latency;
        this.zzd = description;
    }
}
