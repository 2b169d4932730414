/*
 * Binder-based interface that returns an adapter creator and a status parcelable.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbtz;

public interface AdSdkInterface extends IInterface {
    zzbtz getAdapterCreator();

    StatusParcelable getLiteSdkVersion();
}
