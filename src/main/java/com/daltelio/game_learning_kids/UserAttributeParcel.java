/*
 * Carries one user property to the measurement service as a parcel; writeToParcel lays out the
 * four fields under numbered ids inside an object header.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user property as it crosses to the measurement service: name, time set, value and origin.
 */
public class UserAttributeParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new ParcelCreatorFactory(3);

    public final String name;
    public final long timestamp;
    public final String value;
    public final String origin;

    public UserAttributeParcel(String name, long timestamp, String value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // start is handed back to finishObjectHeader so that the object opened here is closed
        // after the last field.
        int start = TempData.beginObjectHeader(20293, dest);
        // Field ids run from 2 to 5 in field order; whatever reads the parcel must use the same
        // ids.
        TempData.writeString(dest, 2, this.name);
        TempData.writeLong(dest, 3, this.timestamp);
        TempData.writeString(dest, 4, this.value);
        TempData.writeString(dest, 5, this.origin);
        TempData.finishObjectHeader(start, dest);
    }
}
