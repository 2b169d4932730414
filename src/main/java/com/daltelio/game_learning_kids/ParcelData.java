/*
 * An immutable Parcelable record of nine fields. It writes itself as one header-framed object,
 * with each field tagged by an id from 1 to 9, and CREATOR builds instances back from a Parcel.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelData extends AbstractParcelableBase {

    /**
     * Parcelable requires this static CREATOR to rebuild objects, and here it is a BundleCreator
     * made with code 9.
     */
    public static final Parcelable.Creator<ParcelData> CREATOR = new BundleCreator(9);

    public final int type;
    public final int flags;
    public final int version;
    public final long createdAt;
    public final long updatedAt;

    public final String title;
    public final String description;
    public final int width;
    public final int height;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginObjectHeader must be passed to finishObjectHeader once every
        // field has been written.
        int rm = TempData.beginObjectHeader(20293, parcel);
        // Ids 1 to 9 tag the values. The reading side has to use the same id and the same type for
        // each field, so renumbering these or changing their types breaks decoding.
        TempData.writeInt(parcel, 1, this.type);
        TempData.writeInt(parcel, 2, this.flags);
        TempData.writeInt(parcel, 3, this.version);
        TempData.writeLong(parcel, 4, this.createdAt);
        TempData.writeLong(parcel, 5, this.updatedAt);
        TempData.writeString(parcel, 6, this.title);
        TempData.writeString(parcel, 7, this.description);
        TempData.writeInt(parcel, 8, this.width);
        TempData.writeInt(parcel, 9, this.height);
        TempData.finishObjectHeader(rm, parcel);
    }

    public ParcelData(int type, int flags, int version, long createdAt, long updatedAt, String title, String description, int width, int height) {
        this.type = type;
        this.flags = flags;
        this.version = version;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.title = title;
        this.description = description;
        this.width = width;
        this.height = height;
    }
}
