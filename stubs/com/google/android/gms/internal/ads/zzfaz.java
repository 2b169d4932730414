package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IInterface;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A builder of the offline utilities of one component graph.
public final class zzfaz {
    public final zzcnf component;
    private Context context;

    public zzfaz(zzcnf component) {
        this.component = component;
    }

    public final zzfaz zzb(Context context) {
        this.context = context;
        return this;
    }

    public final zzfaz zzc() {
        return this;
    }

    /** The built offline utilities: the stand-in has none. */
    public final IInterface zzb() {
        return null;
    }
}
