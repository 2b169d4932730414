/*
 * A Parcelable holding a status code and a list of items, written to a Parcel as numbered fields
 * inside an object header.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class IdListParcel extends AbstractParcelableBase {
    public static final Parcelable.Creator<IdListParcel> CREATOR = new BundleCreator(8);
    public List items;
    public final int status;

    public IdListParcel(int status, List items) {
        this.status = status;
        this.items = items;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The value beginObjectHeader returns is passed on to endObjectHeader, so both calls frame
        // the same object. Field 1 holds the status and field 2 holds the list.
        int N = TempData.beginObjectHeader(20293, parcel);
        TempData.writeInt(parcel, 1, this.status);
        TempData.writeList(parcel, 2, this.items);
        TempData.endObjectHeader(N, parcel);
    }
}
