package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A parsed response: the result and its cache entry.
public class zzajh {
    public final Object result;
    public final Object cacheEntry;

    public zzajh(Object result, Object cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public static zzajh zzb(Object result, Object cacheEntry) {
        return new zzajh(result, cacheEntry);
    }
}
