package com.daltelio.game_learning_kids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder stubs: checks the interface token of each incoming call and hands the call
 * to dispatchTransaction, also named onTransact(code, data, reply); subclasses override one of the
 * two, and the other falls through to it.
 */
public class AidlBinderBase extends Binder implements IInterface {
    public final String descriptor;

    public AidlBinderBase(String descriptor, int flags) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return dispatchTransaction(code, data, reply);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return onTransact(code, data, reply);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.descriptor);
        }
        return onTransact(code, data, reply);
    }
}
