/*
 * Parcelable carrying an enabled flag, a label and two levels, built either directly from
 * already-decoded values or from raw values that are converted. CREATOR reads the fields back, and
 * writeToParcel writes them as four numbered fields inside one object header.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends AbstractParcelableBase {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelCreatorFactory(19);
    public final boolean enabled;
    public final String label;
    public final int rawLevel;
    public final int mappedLevel;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument is reused to hold the header position that endObjectHeader needs to
        // finish the object.
        i = TempData.beginObjectHeader(20293, parcel);
        // Field numbers 1 to 4 are how each value is identified, so changing a number or its type
        // changes the parcel format.
        TempData.writeBoolean(parcel, 1, this.enabled);
        TempData.writeString(parcel, 2, this.label);
        TempData.writeInt(parcel, 3, this.rawLevel);
        TempData.writeInt(parcel, 4, this.mappedLevel);
        TempData.endObjectHeader(i, parcel);
    }

    /**
     * The fields as a parcel holds them, levels already decoded (ParcelCreatorFactory kind 19).
     */
    public ResultParcel(boolean enabled, String label, int rawLevel, int mappedLevel) {
        this.enabled = enabled;
        this.label = label;
        this.rawLevel = rawLevel;
        this.mappedLevel = mappedLevel;
    }

    public ResultParcel(int resultLevel, int max, String packageName, boolean enabled) {
        this.enabled = enabled;
        this.label = packageName;
        // Both levels are decoded and then shifted down by one. For example, a value that decodes
        // to 3 is stored as 2.
        this.rawLevel = TempData.decodeLevel(resultLevel) - 1;
        this.mappedLevel = Preconditions.mapLevel(max) - 1;
    }
}
