package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Converts a creator's binder to the interface it stands for.
public abstract class zzbpl {
    private zzbpl() {
    }

    /**
     * A null binder gives null; an interface living in this process is used as is. A remote one
     * is not served (no ads module is installed), so it gives null too.
     */
    public static IInterface zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        try {
            return binder.queryLocalInterface(binder.getInterfaceDescriptor());
        } catch (RemoteException e) {
            return null;
        }
    }
}
