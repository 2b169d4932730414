package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Initializes the mediation adapters; none are bundled with the app.
public final class zzbts {
    private static final zzbts instance = new zzbts();
    private Context context;

    public static zzbts zza() {
        return instance;
    }

    public final synchronized void zzb(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
