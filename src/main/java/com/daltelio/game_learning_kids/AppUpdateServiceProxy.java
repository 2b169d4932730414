/*
 * Binder proxy that forwards two one-way calls to a remote update service. Each call writes the
 * interface token, the name, the non-null bundle and the callback binder, in the order the
 * receiving side must read them. It then recycles the Parcel in finally, even when transact
 * throws.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements RewardAidlService, IInterface {
    public final IBinder remote;

    public AppUpdateServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestReward(String name, Bundle bundle, UpdateInfoCallback updateInfoCallback) throws RemoteException {
        int flags = ResourceFlags.DEFAULT_FLAGS;
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        data.writeString(name);
        // Marks the following bundle as non-null.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(updateInfoCallback);
        try {
            // Code 2 with flag 1 (IBinder.FLAG_ONEWAY) and a null reply Parcel: the call returns
            // without waiting, and nothing is read back.
            this.remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void sendReward(String name, Bundle bundle, UpdateCompleteCallback updateCompleteCallback) throws RemoteException {
        int flags = ResourceFlags.DEFAULT_FLAGS;
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        data.writeString(name);
        // Marks the following bundle as non-null.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(updateCompleteCallback);
        try {
            // Same one-way call, but code 3 is what lets the remote side tell this call from
            // requestReward.
            this.remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
