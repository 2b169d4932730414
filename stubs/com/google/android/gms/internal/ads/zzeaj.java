package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Provides the signal source.
public final class zzeaj implements zzgqh {
    private final zzeai source = new zzeai();

    @Override
    public final zzeai zzb() {
        return source;
    }
}
