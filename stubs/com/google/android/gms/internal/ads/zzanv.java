package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The loader of an ad request's signals; with no ad service
// there are no signals to collect, so loading ends at once.
public final class zzanv {
    public final String zza;
    public final Context zzb;
    public final boolean zzc;
    public final boolean zzd;
    public boolean zze;

    private zzanv(String adUnit, Context context, boolean enabled, boolean fromCache) {
        this.zza = adUnit;
        this.zzb = context;
        this.zzc = enabled;
        this.zzd = fromCache;
    }

    public static zzanv zza(String adUnit, Context context, boolean enabled, boolean fromCache) {
        return new zzanv(adUnit, context, enabled, fromCache);
    }

    /** Loads the signals: marks the load finished, since no service answers. */
    public final void zzo() {
        zze = true;
    }
}
