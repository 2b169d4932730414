/*
 * Receives paid-ad-event callbacks over Binder and turns each into an analytics event. zzbI
 * accepts transaction code 1, reads a ParcelableRecord from the parcel and passes it to
 * sendResult. sendResult copies three of the record's fields into a Bundle as strings and logs it
 * as paid_ad_impression against the callback's owning activity. asInterface gives callers a
 * ClientCallback for a binder: the local object when the binder lives in this process, otherwise a
 * PaidEventListenerProxy.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

public final class PaidEventListenerStub extends zzaqw implements ClientCallback {
    public final PaidEventCallback listener;

    public PaidEventListenerStub(PaidEventCallback paidEventCallback) {
        // asInterface queries this same descriptor, so local lookups match only while the two
        // strings agree.
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        this.listener = paidEventCallback;
    }

    @Override
    public final void sendResult(ParcelableRecord parcelableRecord) {
        PaidEventCallback paidEventCallback = this.listener;
        // With no listener, the record is dropped.
        if (paidEventCallback != null) {
            int i = parcelableRecord.level;
            final ActionCallback actionCallback = (ActionCallback) paidEventCallback;
            Bundle bundle = new Bundle();
            // The value entry takes the record's timestamp field and precision takes its level
            // field, each written as a string.
            bundle.putString("value", String.valueOf(parcelableRecord.timestamp));
            bundle.putString("currency", parcelableRecord.label);
            bundle.putString("precision", String.valueOf(i));
            Analytics.logAnalyticsEvent((Activity) actionCallback.owner, bundle, "paid_ad_impression");
        }
    }

    public static ClientCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        // A same-process binder returns the local object, so no parceling happens.
        if (queryLocalInterface instanceof ClientCallback) {
            return (ClientCallback) queryLocalInterface;
        }
        return new PaidEventListenerProxy(iBinder);
    }

    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        // Any other code returns false, leaving the transaction unhandled.
        if (code != 1) {
            return false;
        }
        ParcelableRecord parcelableRecord = (ParcelableRecord) zzaqx.zza(data, ParcelableRecord.CREATOR);
        zzaqx.zzc(data);
        sendResult(parcelableRecord);
        // The reply records no exception before true marks the code as handled.
        reply.writeNoException();
        return true;
    }
}
