/*
 * Client side of a binder interface: each call writes a request parcel, sends it with a fixed
 * transaction code and reads the reply. Code 2 returns an int version and code 1 returns a wrapped
 * result.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BaseServiceProxy implements CertDataInterface {
    @Override
    public final int getVersion() throws RemoteException
    {
        Parcel obtainAndWriteInterfaceToken = this.obtainParcel();
        Parcel transactAndGetResult = this.transact(2, obtainAndWriteInterfaceToken);
        int intReturnValue = transactAndGetResult.readInt();
        // The reply is recycled only after its int has been read.
        transactAndGetResult.recycle();
        return intReturnValue;
    }

    @Override
    public final RemoteCallbackInterface getWrappedCertData() throws RemoteException
    {
        return StateCheck.wrap(this.transact(1, this.obtainParcel()));
    }

    public CertDataProxy(IBinder binder) {
        // The descriptor string has to match the one the remote side checks for transactions to be
        // accepted.
        super(binder, "com.google.android.gms.common.internal.ICertData", 1);
    }
}
