package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Creates tracked operations.
public final class zzfhf {
    private zzfhf() {
    }

    public static zzfhg zza(Context context, int kind) {
        return new zzfhg(kind);
    }
}
