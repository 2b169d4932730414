package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Callback of a future: zzb with its value, zza with its failure.
public interface zzfuw {
    void zzb(Object value);

    void zza(Throwable failure);
}
