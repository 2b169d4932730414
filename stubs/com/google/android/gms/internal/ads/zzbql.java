package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Converts a binder to the initialization listener interface.
public abstract class zzbql extends zzaqw implements zzbqm {
    public zzbql() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    /** A null binder gives null, a local object is used as is, any other binder gets a proxy. */
    public static zzbqm zzc(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        if (local instanceof zzbqm) {
            return (zzbqm) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy extends zzaqv implements zzbqm {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        }

        @Override
        public void zzb(List statuses) {
            Parcel data = zza();
            data.writeTypedList(statuses);
            zzbl(1, data);
        }
    }
}
