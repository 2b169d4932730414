/*
 * Binder proxy for the measurement IBundleReceiver interface: onBundleReceived writes the bundle
 * into a fresh parcel and sends it as transaction code 1.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BaseServiceProxy implements BundleCallback {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 2);
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelUtil.writeBundle(parcelObtainParcel, bundle);
        transact(1, parcelObtainParcel);
    }
}
