/*
 * Parcelable holder for one string, written out as a single field inside an object header.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableString extends AbstractParcelableBase {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableCreator2(20);
    public final String text1;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here lets finishObjectHeader close the header after the string
        // field.
        int headerStart = TempData.beginObjectHeader(20293, out);
        TempData.writeString(out, 15, this.text1);
        TempData.finishObjectHeader(headerStart, out);
    }

    public ParcelableString(String str) {
        this.text1 = str;
    }
}
