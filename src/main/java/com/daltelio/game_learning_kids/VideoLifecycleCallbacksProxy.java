/*
 * Proxy over an IBinder set up with the IVideoLifecycleCallbacks interface descriptor. Each
 * callback takes a parcel from zza and passes it to zzbl with its own number.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;

public final class VideoLifecycleCallbacksProxy extends zzaqv implements UpdateStateListener {
    public VideoLifecycleCallbacksProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    @Override
    public final void onFinished(boolean z) {
        // The numbers are onFailed 1, onInstalled 2, onDownloaded 3, onStarted 4 and onFinished 5.
        // Only onFinished writes data, its flag through zzaqx.zzd.
        Parcel parcel = zza();
        zzaqx.zzd(parcel, z);
        zzbl(5, parcel);
    }

    @Override
    public final void onStarted() {
        zzbl(4, zza());
    }

    @Override
    public final void onDownloaded() {
        zzbl(3, zza());
    }

    @Override
    public final void onInstalled() {
        zzbl(2, zza());
    }

    @Override
    public final void onFailed() {
        zzbl(1, zza());
    }
}
