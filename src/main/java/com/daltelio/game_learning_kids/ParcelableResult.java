/*
 * Carries a version code, a connection result and an account request across a Parcel. Reading back
 * goes through a shared creator built with the value 29, while writeToParcel lays out the three
 * fields under numbered ids.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ParcelableResult extends AbstractParcelableBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new BundleCreator(29);
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final AccountRequest accountRequest;

    public ParcelableResult(int i, ConnectionResult connectionResult, AccountRequest accountRequest) {
        this.versionCode = i;
        this.connectionResult = connectionResult;
        this.accountRequest = accountRequest;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written with numbered ids inside an object header
        int headerPosition = TempData.beginObjectHeader(20293, parcel);
        TempData.writeInt(parcel, 1, this.versionCode);
        // The incoming flags are passed through unchanged to both nested parcelables.
        TempData.writeParcelable(parcel, 2, this.connectionResult, i);
        TempData.writeParcelable(parcel, 3, this.accountRequest, i);
        TempData.finishObjectHeader(headerPosition, parcel);
    }
}
