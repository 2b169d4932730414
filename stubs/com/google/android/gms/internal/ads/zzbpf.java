package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Converts a binder to the rewarded ad listener interface.
public abstract class zzbpf extends zzaqw implements zzbpg {
    public zzbpf() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdSkuListener");
    }

    /** A null binder gives null and a local listener is used as is; a remote one is not served. */
    public static zzbpg zzc(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdSkuListener");
        return local instanceof zzbpg ? (zzbpg) local : null;
    }
}
