package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: each call writes the interface token and its arguments into
 * a parcel and sends it under a transaction code. kind tells the proxies apart; it is not sent.
 */
public abstract class BaseServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int kind;

    public BaseServiceProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /** A parcel that already carries the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public final Parcel obtainData() {
        return obtainParcel();
    }

    /**
     * Sends the call and waits for the reply; a remote exception is rethrown here. The request is
     * recycled, the reply belongs to the caller.
     */
    public final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        return transactForResult(code, data);
    }

    /**
     * Sends the call; the reply is returned for callers that read it. These calls declare no
     * remote failure, so a dead remote surfaces as an IllegalStateException.
     */
    public final Parcel transact(int code, Parcel data) {
        try {
            return transactForResult(code, data);
        } catch (RemoteException e) {
            throw new IllegalStateException("Remote call " + code + " on " + this.descriptor + " failed", e);
        }
    }

    /** Sends the call and drops the reply. */
    public final void sendTransaction(int code, Parcel data) {
        transact(code, data).recycle();
    }
}
