/*
 * Parcelable holder of an extras bundle, an array of VersionInfo items, a result code and a
 * status, whose CREATOR comes from BundleCreator(13).
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedResultParcel extends AbstractParcelableBase {
    public static final Parcelable.Creator<SavedResultParcel> CREATOR = new BundleCreator(13);
    public final Bundle extras;
    public final VersionInfo[] items;
    public final int resultCode;
    public final ParcelableResult2 status;

    public SavedResultParcel(Bundle bundle, VersionInfo[] versionInfoArr, int i, ParcelableResult2 parcelableResult2) {
        this.extras = bundle;
        this.items = versionInfoArr;
        this.resultCode = i;
        this.status = parcelableResult2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The four fields are written with ids 1 to 4 between the header's begin and finish calls,
        // and finishObjectHeader needs the position returned here to close the header.
        int headerPosition = TempData.beginObjectHeader(20293, parcel);
        TempData.writeBundle(parcel, 1, this.extras);
        TempData.writeTypedArray(parcel, 2, this.items, i);
        TempData.writeInt(parcel, 3, this.resultCode);
        TempData.writeParcelable(parcel, 4, this.status, i);
        TempData.finishObjectHeader(headerPosition, parcel);
    }
}
