/*
 * Binder stub that receives the app set ID callback over IPC and hands its outcome to a waiting
 * delegate. The constructor registers the interface descriptor that incoming calls are checked
 * against. onTransact passes every call to handleTransaction, which for code 1 reads an optional
 * Status and an optional StringIntParcelable. It then gives the delegate of the DelegatingHolder
 * that this object is cast to either an AppSetIdResult or a StatusException.
 */
package com.daltelio.game_learning_kids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    return handleTransaction(code, data, reply, flags);
  }

  public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes from 1 up to 0xffffff are user transactions and must carry the interface token; larger
    // codes go to Binder's own handling first.
    if (code <= 0xffffff) {
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    if (code == 1) {
      // Each optional object is preceded by an int flag, where zero means it was not written and
      // null is used instead.
      Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
      StringIntParcelable stringIntParcelable =
          data.readInt() == 0 ? null : StringIntParcelable.CREATOR.createFromParcel(data);
      DelegatingHolder delegatingHolder = (DelegatingHolder) this;
      AppSetIdResult appSetIdImplInfo =
          stringIntParcelable == null
              ? null
              : new AppSetIdResult(stringIntParcelable.value, stringIntParcelable.count);
      // A status code of zero or below counts as success and delivers the result, which may be
      // null; a positive code delivers the exception instead.
      if (status.getStatusCode() <= 0) {
        delegatingHolder.delegate.setResult(appSetIdImplInfo);
      } else {
        delegatingHolder.delegate.setException(new StatusException(status));
      }
      return true;
    }
    return false;
  }
  @Override
  public final IBinder asBinder() {
    return this;
  }

  public AppSetIdCallbackStub() {
    attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
  }
}
