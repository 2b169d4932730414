package com.daltelio.game_learning_kids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Default implementation of {@link IInterface} to return the {@link Binder}
 * implemented by the IInterface for use in the implementation of
 * {@link IInterface#asBinder()}.
 */
public abstract class InterfaceBinderStub extends Binder implements IInterface {
	/**
	 * Creates a new instance and attaches this to the provided interface
	 * descriptor information.
	 *
	 * @param descriptor the interface descriptor that the {@link Binder}
	 * returned by {@link #asBinder()} will be associated with.
	 * @see Binder#attachInterface(IInterface, String)
	 */
	public InterfaceBinderStub(String descriptor) {
		// After attaching, queryLocalInterface returns this object for the descriptor, so callers
		// in the same process get it without parceling.
		this.attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Called by {@link #onTransact} to dispatch a transaction
	 * to the appropriate interface method.
	 *
	 * @see Binder#onTransact
	 */
	public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply)
			throws RemoteException;

	/**
	 * Codes above the last user call code are offered to {@link Binder} first;
	 * other codes are checked against the interface descriptor. Unless
	 * {@link Binder} handled it, the call goes on to {@link #dispatchTransaction}.
	 */
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			// Binder handles system codes such as ping or dump. Codes it does not handle still
			// reach dispatchTransaction.
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// User codes must carry the matching interface token. enforceInterface throws
			// SecurityException before any dispatch otherwise.
			data.enforceInterface(this.getInterfaceDescriptor());
		}
		return this.dispatchTransaction(code, data, reply);
	}

}
