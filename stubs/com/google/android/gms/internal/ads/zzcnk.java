package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Provides the application context.
public final class zzcnk implements zzgqh {
    private final Context context;

    public zzcnk(Context context) {
        this.context = context;
    }

    public final Context zza() {
        return context;
    }

    @Override
    public final Object zzb() {
        return zza();
    }
}
