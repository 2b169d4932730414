/*
 * Client-side Binder proxy for the remote interface named in the constructor. Each call writes its
 * arguments into the parcel supplied by zza() and sends it with a fixed transaction code from 1 to
 * 5. zze, zzi and zzf go through zzbk, read one value from the reply parcel and recycle it.
 * loadAd, zzg and zzh send through zzbl and read nothing back.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;

public final class AdLoaderProxy extends zzaqv implements AdLoaderInterface {
    public AdLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) {
        // Transaction 1 carries only the request, and zzg forwards here, so both send the same
        // code.
        Parcel parcel = zza();
        zzaqx.zze(parcel, adRequestParcel);
        zzbl(1, parcel);
    }

    @Override
    public final void zzg(AdRequestParcel adRequestParcel) {
        loadAd(adRequestParcel);
    }

    @Override
    public final String zze() {
        Parcel reply = zzbk(2, zza());
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    @Override
    public final boolean zzi() {
        Parcel reply = zzbk(3, zza());
        boolean loading = zzaqx.zzh(reply);
        reply.recycle();
        return loading;
    }

    @Override
    public final String zzf() {
        Parcel reply = zzbk(4, zza());
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    @Override
    public final void zzh(AdRequestParcel adRequestParcel, int count) {
        Parcel parcel = zza();
        zzaqx.zze(parcel, adRequestParcel);
        // The count is written after the request, so under code 5 the two fields travel in that
        // order.
        parcel.writeInt(count);
        zzbl(5, parcel);
    }
}
