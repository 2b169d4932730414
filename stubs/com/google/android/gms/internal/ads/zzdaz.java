package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Provides the request info.
public final class zzdaz implements zzgqh {
    private final zzday info;

    public zzdaz(zzday info) {
        this.info = info;
    }

    @Override
    public final zzday zzb() {
        return info;
    }
}
