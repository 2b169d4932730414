/*
 * Wraps a binder to the remote ad loader builder creator interface and makes one call on it. The
 * call writes the callback, the string and the service into a parcel, sends it as transaction 1
 * and returns the binder read from the reply.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzbtz;

public final class AdLoaderBuilderCreatorProxy extends zzaqv {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    /* The version argument is ignored; a fixed client version is sent. */
    public final IBinder createAdLoaderBuilder(RemoteCallbackInterface callback, String str, zzbtz service, int versionCode) {
        Parcel data = zza();
        zzaqx.zzg(data, callback);
        data.writeString(str);
        zzaqx.zzg(data, service);
        data.writeInt(221310000);
        Parcel reply = zzbk(1, data);
        IBinder binder = reply.readStrongBinder();
        // The binder is read out before the reply parcel is recycled.
        reply.recycle();
        return binder;
    }
}
