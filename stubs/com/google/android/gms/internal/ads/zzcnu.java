package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Provides the client version.
public final class zzcnu implements zzgqh {
    private final zzcfo version;

    public zzcnu(zzcfo version) {
        this.version = version;
    }

    public final zzcfo zza() {
        return version;
    }

    @Override
    public final Object zzb() {
        return zza();
    }
}
