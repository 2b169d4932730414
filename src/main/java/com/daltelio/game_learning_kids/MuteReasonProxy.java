/*
 * Binder proxy for the ads IMuteThisAdReason interface. Each getter sends the request parcel from
 * zza() with code 1 for the reason text or code 2 for the reason id. It then reads one string from
 * the reply and recycles the reply parcel.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;

public final class MuteReasonProxy extends zzaqv implements AdResponseSource {
    public MuteReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getReasonText() {
        Parcel parcel = zzbk(1, zza());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final String getReasonId() {
        Parcel parcel = zzbk(2, zza());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }
}
