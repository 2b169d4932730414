package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A native ad built from options.
public final class zzbpn {
    public final Context context;
    public final zzbpo options;

    public zzbpn(Context context, zzbpo options) {
        this.context = context;
        this.options = options;
    }
}
