/*
 * Client-side Binder proxy that packs a billing request into a Parcel and sends it to the remote
 * in-app billing service. obtainRequestParcel writes the interface token first, and
 * sendBillingRequest then appends its arguments. transactAndCheck makes the call, rethrows any
 * exception reported by the remote side, and recycles the request parcel.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppBillingServiceProxy implements ServiceInterface3, IInterface {

    private final IBinder remote;


    public InAppBillingServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }
    public final int sendBillingRequest(int i, String str, String str2, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        parcel.writeInt(i);
        parcel.writeString(str);
        parcel.writeString(str2);
        int i2 = BillingApiVersion.value;
        // A 1 is written as a non-null marker ahead of the bundle, and the bundle is then written
        // without a null check.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        // Uses transaction code 10; the first int of the reply is the result, and the reply is
        // recycled here.
        Parcel transactAndCheck = transactAndCheck(10, parcel);
        int readInt = transactAndCheck.readInt();
        transactAndCheck.recycle();
        return readInt;
    }

    public final Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
        return obtain;
    }


    /**
     * Always recycles the request parcel. On success the caller owns the returned reply and must
     * recycle it. On failure the reply is recycled before the exception is rethrown.
     */
    public final Parcel transactAndCheck(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException | RemoteException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
