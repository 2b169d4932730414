/*
 * Server-side Binder stub for the ILiteSdkInfo interface: asInterface turns an IBinder into an
 * AdSdkInterface, and zzbI answers incoming transactions by calling the subclass's getters and
 * writing their results into the reply parcel.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzbtz;

/** Binder stub for ILiteSdkInfo. */
public abstract class LiteSdkInfoStub extends zzaqw implements AdSdkInterface {

  public LiteSdkInfoStub() {
    super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
  }

  public static AdSdkInterface asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }

    // A binder that lives in this process returns its local implementation directly, so no proxy
    // is needed; any other binder is wrapped in LiteSdkInfoProxy.
    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    if (iInterface instanceof AdSdkInterface) {
      return (AdSdkInterface) iInterface;
    }
    return new LiteSdkInfoProxy(iBinder);
  }

  @Override
  public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
    // Code 1 returns the lite SDK version and code 2 the adapter creator; any other code returns
    // false, which marks the transaction as unhandled.
    if (code == 1) {
      StatusParcelable statusParcelable = getLiteSdkVersion();
      // The no-exception header must be written before the payload, because the reading side
      // checks it first.
      reply.writeNoException();
      zzaqx.zzf(reply, statusParcelable);
    } else if (code == 2) {
      zzbtz adapterCreator = getAdapterCreator();
      reply.writeNoException();
      zzaqx.zzg(reply, adapterCreator);
    } else {
      return false;
    }
    return true;
  }
}
