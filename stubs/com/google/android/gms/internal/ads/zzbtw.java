package com.google.android.gms.internal.ads;

import android.os.Parcel;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The adapter creator: no mediation adapters are bundled, so it takes no calls.
public final class zzbtw extends zzbty {
    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
