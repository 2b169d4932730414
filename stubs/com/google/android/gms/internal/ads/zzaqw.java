package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A binder stub base: it checks the interface token and hands each call to zzbI.
public abstract class zzaqw extends Binder implements IInterface {
    public zzaqw(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return zzbI(code, data, reply, flags);
    }

    /** Handles one call; false means the code is not known. */
    public abstract boolean zzbI(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
