/*
 * Carries a string and an int through a Parcel, writing them as fields 1 and 2 inside an object
 * header.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntParcelable extends AbstractParcelableBase {
    /**
     * Decoding goes through BundleCreator kind 2, which must read ids 1 and 2 to match
     * writeToParcel.
     */
    public static final Parcelable.Creator<StringIntParcelable> CREATOR = new BundleCreator(2);

    public final String value;
    public final int count;

    public StringIntParcelable(String value, int count) {
        this.value = value;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header position is passed to finishObjectHeader, so every field write must
        // sit between those two calls.
        int header = TempData.beginObjectHeader(20293, dest);
        TempData.writeString(dest, 1, this.value);
        TempData.writeInt(dest, 2, this.count);
        TempData.finishObjectHeader(header, dest);
    }
}
