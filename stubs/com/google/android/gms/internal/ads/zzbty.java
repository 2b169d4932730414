package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Converts a binder to the adapter creator interface.
public abstract class zzbty extends zzaqw implements zzbtz {
    public zzbty() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    /** A null binder gives null, a local object is used as is, any other binder gets a proxy. */
    public static zzbtz zzf(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        if (local instanceof zzbtz) {
            return (zzbtz) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy extends zzaqv implements zzbtz {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        }
    }
}
