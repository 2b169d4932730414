package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Converts a binder to the offline utilities creator (zzbxn).
public abstract class zzbxm {
    private zzbxm() {
    }

    /**
     * A null binder gives null; a creator living in this process is used as is. A remote one is
     * not served (no ads module is installed), so it gives null too.
     */
    public static zzbxn zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        try {
            IInterface local = binder.queryLocalInterface(binder.getInterfaceDescriptor());
            return local instanceof zzbxn ? (zzbxn) local : null;
        } catch (RemoteException e) {
            return null;
        }
    }
}
