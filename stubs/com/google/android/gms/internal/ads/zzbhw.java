package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The flag reader.
public final class zzbhw {
    public final <T> T zzb(zzbhq<T> flag) {
        return flag.zze();
    }
}
