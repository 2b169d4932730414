/*
 * Each getter passes its transaction code (1 to 5) and the parcel from zza to zzbk, reads one
 * value from the reply and recycles the reply before returning. The codes and the read types must
 * line up with the IResponseInfo interface on the other side.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqv;
import com.google.android.gms.internal.ads.zzaqx;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder proxy of IResponseInfo: each getter is one transaction, codes 1 to 5.
 */
public final class ResponseInfoProxy extends zzaqv implements IResponseInfoApi {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    @Override
    public final String getHeadline() {
        Parcel reply = zzbk(1, zza());
        // The value is read before recycle, because a recycled parcel must not be read.
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public final String getContentUrl() {
        Parcel reply = zzbk(2, zza());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public final List getItems() {
        Parcel reply = zzbk(3, zza());
        // The reply builds the list itself, each item made through ParcelableEnvelope.CREATOR.
        ArrayList value = reply.createTypedArrayList(ParcelableEnvelope.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public final ParcelableEnvelope getAdInfo() {
        Parcel reply = zzbk(4, zza());
        // Single parcelables are read through zzaqx.zza with the type's CREATOR.
        ParcelableEnvelope value = (ParcelableEnvelope) zzaqx.zza(reply, ParcelableEnvelope.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public final Bundle getExtras() {
        Parcel reply = zzbk(5, zza());
        Bundle value = (Bundle) zzaqx.zza(reply, Bundle.CREATOR);
        reply.recycle();
        return value;
    }
}
