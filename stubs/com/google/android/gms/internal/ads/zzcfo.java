package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The version of the client.
public final class zzcfo {
    public final int zza;
    public final int zzb;
    public final boolean zzc;
    public final boolean zzd;
    public final boolean zze;

    public zzcfo(int buddyVersion, int clientVersion, boolean clientJar, boolean z2, boolean z3) {
        this.zza = buddyVersion;
        this.zzb = clientVersion;
        this.zzc = clientJar;
        this.zzd = z2;
        this.zze = z3;
    }
}
