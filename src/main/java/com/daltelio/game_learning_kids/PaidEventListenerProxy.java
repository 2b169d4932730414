/*
 * Proxy over the IBinder given at construction, set up with the IOnPaidEventListener interface
 * descriptor. sendResult writes the record into the parcel from zza through zzaqx.zze and passes
 * the parcel to zzbl with the number 1.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;

public final class PaidEventListenerProxy extends zzaqv implements ClientCallback {
    public PaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final void sendResult(ParcelableRecord parcelableRecord) {
        Parcel parcel = zza();
        zzaqx.zze(parcel, parcelableRecord);
        zzbl(1, parcel);
    }
}
