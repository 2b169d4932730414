package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;

public final class AdLoaderProxy extends zzaqv implements AdLoaderInterface {
    public AdLoaderProxy(IBinder iBinder) {
        // The descriptor must match the remote interface name, or the binder call is rejected.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) {
        // loadAd is sent as transaction 1 with the request written into the parcel.
        Parcel parcel = zza();
        zzaqx.zze(parcel, adRequestParcel);
        zzbl(1, parcel);
    }
}
