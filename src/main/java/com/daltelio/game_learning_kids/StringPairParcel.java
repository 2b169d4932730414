/*
 * Holds two strings and writes them into a Parcel as numbered fields 1 and 2 inside one header;
 * CREATOR is the Parcelable creator for reading them back.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcel extends AbstractParcelableBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator2(15);
    public final String firstValue;
    public final String secondValue;

    public StringPairParcel(String first, String second) {
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader takes the position that beginHeader returned, so both field writes must
        // stay between these two calls.
        int position = TempData.beginHeader(20293, dest);
        TempData.writeString(dest, 1, firstValue);
        TempData.writeString(dest, 2, secondValue);
        TempData.finishHeader(position, dest);
    }
}
