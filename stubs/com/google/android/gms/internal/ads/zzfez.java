package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Provides the ad source.
public final class zzfez implements zzgqh {
    private final Object source;

    public zzfez(Object source) {
        this.source = source;
    }

    @Override
    public final Object zzb() {
        return source;
    }
}
