/*
 * Client side of the inspector-closed callback: onAdInspectorClosed packs the optional error into
 * a request parcel and sends it to the remote listener as transaction 1.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;

/**
 * Binder proxy of IOnAdInspectorClosedListener.
 */
public final class AdListenerProxy extends zzaqv implements AdListener2 {
    public AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onAdInspectorClosed(ResponseInfoParcelable error) {
        Parcel data = zza();
        zzaqx.zze(data, error);
        zzbl(1, data);
    }
}
