/*
 * Binder proxy for the remote IWorkManagerUtil interface. Each call obtains a Parcel carrying the
 * interface token, writes its arguments in order and sends one transaction code.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;

public final class WorkManagerUtilProxy extends zzaqv implements ValidationService {

  public WorkManagerUtilProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
  }

  @Override
  public final void sendResult(RemoteCallbackInterface wrapper) {
    Parcel obtainAndWriteInterfaceToken = zza();
    zzaqx.zzg(obtainAndWriteInterfaceToken, wrapper);
    // Transaction code 2. No reply is read, so the caller gets no result back.
    zzbl(2, obtainAndWriteInterfaceToken);
  }

  @Override
  public final boolean checkCaller(RemoteCallbackInterface wrapper, String str, String str2) {
    Parcel obtainAndWriteInterfaceToken = zza();
    zzaqx.zzg(obtainAndWriteInterfaceToken, wrapper);
    obtainAndWriteInterfaceToken.writeString(str);
    obtainAndWriteInterfaceToken.writeString(str2);
    // Transaction code 1. The wrapper, str and str2 must be written in the order the remote side
    // reads them.
    Parcel reply = zzbk(1, obtainAndWriteInterfaceToken);
    boolean result = zzaqx.zzh(reply);
    // The reply parcel is recycled only after the boolean has been read from it.
    reply.recycle();
    return result;
  }

}
