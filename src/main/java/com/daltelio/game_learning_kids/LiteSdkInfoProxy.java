/*
 * Client side of the ILiteSdkInfo binder interface: each method sends a transaction with its code
 * on the binder and turns the reply parcel into a value.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzbtz;

/**
 * Binder proxy of ILiteSdkInfo: code 1 gives the lite SDK version, code 2 the adapter creator.
 */
public final class LiteSdkInfoProxy extends zzaqv implements AdSdkInterface {
    public LiteSdkInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final StatusParcelable getLiteSdkVersion() {
        Parcel reply = zzbk(1, zza());
        StatusParcelable version = (StatusParcelable) zzaqx.zza(reply, StatusParcelable.CREATOR);
        // The reply is recycled only after the value has been read out of it.
        reply.recycle();
        return version;
    }

    @Override
    public final zzbtz getAdapterCreator() {
        Parcel reply = zzbk(2, zza());
        // This reply carries a binder rather than a parcelable, and it is wrapped into the adapter
        // creator interface.
        zzbtz creator = zzbty.zzf(reply.readStrongBinder());
        reply.recycle();
        return creator;
    }
}
