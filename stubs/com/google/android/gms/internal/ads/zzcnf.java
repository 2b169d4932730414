package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The ad component graph of one client.
public final class zzcnf {
    public final Context context;
    public final zzbtz adapterCreator;
    public final int version;

    public zzcnf(Context context, zzbtz adapterCreator, int version) {
        this.context = context;
        this.adapterCreator = adapterCreator;
        this.version = version;
    }

    public static zzcnf zza(Context context, zzbtz adapterCreator, int version) {
        return new zzcnf(context, adapterCreator, version);
    }

    public final zzfaz zzu() {
        return new zzfaz(this);
    }
}
