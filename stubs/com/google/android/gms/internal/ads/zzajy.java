package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Reads the cache headers of a response.
public final class zzajy {
    private zzajy() {
    }

    /**
     * The response's Cache-Control header as its cache entry, or null when the response may not
     * be cached.
     */
    public static Object zzb(zzaix response) {
        String cacheControl = response.zzc == null ? null : response.zzc.get("Cache-Control");
        if (cacheControl == null || cacheControl.contains("no-cache") || cacheControl.contains("no-store")) {
            return null;
        }
        return cacheControl;
    }
}
