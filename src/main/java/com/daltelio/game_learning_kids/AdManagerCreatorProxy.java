/*
 * Client-side binder proxy for the remote "IAdManagerCreator" interface: createAdManager packs its
 * arguments into a parcel, makes the remote call and returns the binder the remote side sends
 * back.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzbtz;

public final class AdManagerCreatorProxy extends zzaqv {
    public AdManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    /**
     * The remote side reads the parcel in this write order: wrapper, size spec, ad unit id,
     * callback, the fixed int, then versionMaybe.
     */
    public final IBinder createAdManager(ObjectWrapper objectWrapper, AdSizeSpec requestListener, String adUnitId, zzbtz motionEventCallback, int versionMaybe) {
        Parcel proxy = zza();
        zzaqx.zzg(proxy, objectWrapper);
        zzaqx.zze(proxy, requestListener);
        proxy.writeString(adUnitId);
        zzaqx.zzg(proxy, motionEventCallback);
        proxy.writeInt(221310000);
        proxy.writeInt(versionMaybe);
        // Transaction code 2 goes through zzbk. The reply's binder must be read before the reply
        // parcel is recycled.
        Parcel result = zzbk(2, proxy);
        IBinder binder = result.readStrongBinder();
        result.recycle();
        return binder;
    }

}
