/*
 * Client-side Binder proxy for Room's multi-instance invalidation service. Each call writes the
 * interface token and then its arguments into a Parcel, and sends them to the remote IBinder under
 * a fixed transaction code. notifyInvalidation is one-way and returns at once, while
 * registerCallback waits for a reply and reads back an int.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements InvalidationService {
    public final IBinder mRemote;

    public MultiInstanceInvalidationProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final void notifyInvalidation(int i, String[] strArr) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            obtain.writeInt(i);
            obtain.writeStringArray(strArr);
            // Code 3 with flag 1 (FLAG_ONEWAY) is sent with no reply parcel, so the caller does
            // not block; finally recycles the parcel whatever happens.
            this.mRemote.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    public final int registerCallback(InvalidationCallback invalidationCallback, String str) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                obtain.writeStrongInterface(invalidationCallback);
                obtain.writeString(str);
                this.mRemote.transact(1, obtain, obtain2, 0);
                // readException rethrows any exception the remote side wrote, before the int
                // result is read.
                obtain2.readException();
                int readInt = obtain2.readInt();
                return readInt;
            } finally {
                // Both parcels go back to the pool even when transact or a read throws.
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            // RemoteException and any other throwable leave unchanged, although the method
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
