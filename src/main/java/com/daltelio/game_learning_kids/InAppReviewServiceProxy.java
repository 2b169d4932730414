/*
 * Binder proxy that sends a request to the in-app review service. It writes the interface token,
 * the string, the bundle and the callback binder into a pooled parcel, then sends them in one-way
 * transaction code 2.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy implements ReviewRequestSender, IInterface {
    public final IBinder remote;

    public InAppReviewServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendRequest(String str, Bundle bundle, ReviewCallbackBinder callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        parcel.writeString(str);
        int i = Flags.DEFAULT_FLAGS;
        // Following the AIDL convention, a 1 marks a non-null parcelable ahead of its contents, so
        // bundle must not be null.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        try {
            // Flag 1 is FLAG_ONEWAY, so there is no reply parcel and the call does not wait for
            // the service.
            this.remote.transact(2, parcel, null, 1);
        } finally {
            // Recycled in finally so the parcel goes back to the pool even if transact throws.
            parcel.recycle();
        }
    }
}
