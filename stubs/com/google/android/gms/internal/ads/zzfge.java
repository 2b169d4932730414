package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The signal pipeline.
public final class zzfge implements zzffw {
    @Override
    public final zzffv zzb(zzffy kind, zzfvj input) {
        return new zzffv(kind, input);
    }
}
