package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelData extends AbstractParcelableBase {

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
        int rm = TempData.OooOoO(20293, parcel);
        TempData.OooOOo(parcel, 1, this.type);
        TempData.OooOOo(parcel, 2, this.flags);
        TempData.OooOOo(parcel, 3, this.version);
        TempData.OooOOoo(parcel, 4, this.createdAt);
        TempData.OooOOoo(parcel, 5, this.updatedAt);
        TempData.OooOo0(parcel, 6, this.title);
        TempData.OooOo0(parcel, 7, this.description);
        TempData.OooOOo(parcel, 8, this.width);
        TempData.OooOOo(parcel, 9, this.height);
        TempData.Oooo0oo(rm, parcel);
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
