package com.google.android.gms.internal.ads;

import android.os.Bundle;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A signal request parcel.
public final class zzbzu {
    public final Bundle zza;

    public zzbzu(Bundle extras) {
        this.zza = extras;
    }
}
