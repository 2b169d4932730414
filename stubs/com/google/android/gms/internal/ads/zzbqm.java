package com.google.android.gms.internal.ads;

import android.os.IInterface;

import java.util.List;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The initialization listener interface.
public interface zzbqm extends IInterface {
    /** Initialization finished with these adapter states. */
    void zzb(List statuses);
}
