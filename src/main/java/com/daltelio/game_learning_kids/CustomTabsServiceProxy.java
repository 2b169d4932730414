/*
 * Client-side Binder proxy for a custom tabs service: each call packs arguments into a Parcel
 * under the service's interface token, sends a numbered transaction through the remote binder,
 * rethrows any remote exception and reads a nonzero int as true.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

//代理类实现
public final class CustomTabsServiceProxy implements ServiceInterface {

    public final IBinder remote;

    public CustomTabsServiceProxy(IBinder binder) {
        remote = binder;

    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final boolean newSession(MainThreadHelper callback) throws RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        boolean res;
        try {
            // The interface token must come first; the receiving side checks it before reading
            // arguments.
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            //传递本地方法回调
            data.writeStrongBinder(callback);
            remote.transact(3, data, reply, 0);
            // readException throws here if the remote side reported an exception, before any
            // result is read.
            reply.readException();
            //获取远程的方法调用
            res = reply.readInt() != 0;
        } finally {
            // Both parcels go back to the pool in finally, even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
        return res;
    }

    public final boolean warmup() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean res;
        try {
            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // Sends 0 as the single long argument of this transaction.
            data.writeLong(0);
            remote.transact(2, data, reply, 0);
            reply.readException();
            res = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return res;
    }
}
