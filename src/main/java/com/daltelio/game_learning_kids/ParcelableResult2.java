/*
 * Immutable parcelable record of a SourceInfo, two flags, an int and two int arrays, written one
 * numbered field at a time through ParcelWriter.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult2 extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableResult2> CREATOR = new ParcelCreatorFactory(14);

    public final SourceInfo sourceInfo;

    public final int[] intArrayA;

    public final boolean enabled;

    public final int[] intArrayB;

    public final boolean visible;

    public final int intValue;

    public ParcelableResult2(SourceInfo sourceInfo, boolean enabled, boolean visible, int[] intArrayA, int intValue, int[] intArrayB) {
        this.sourceInfo = sourceInfo;
        this.enabled = enabled;
        this.visible = visible;
        this.intArrayA = intArrayA;
        this.intValue = intValue;
        this.intArrayB = intArrayB;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The outer header opened here is closed last, after fields 1 to 6, so everything written
        // in between belongs to this object.
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.sourceInfo, flags);
        ParcelWriter.writeBoolean(parcel, 2, this.enabled);
        ParcelWriter.writeBoolean(parcel, 3, this.visible);
        int[] arrayA = this.intArrayA;
        // Each array gets its own header around writeIntArray; a null array writes nothing,
        // leaving no entry for field 4 or field 6.
        if (arrayA != null) {
            int arrayAStart = ParcelWriter.beginHeader(4, parcel);
            parcel.writeIntArray(arrayA);
            ParcelWriter.finishHeader(arrayAStart, parcel);
        }
        // Field 5 is written between the two arrays, so the field numbers follow the write order 1
        // to 6.
        ParcelWriter.writeInt(parcel, 5, this.intValue);
        int[] arrayB = this.intArrayB;
        if (arrayB != null) {
            int arrayBStart = ParcelWriter.beginHeader(6, parcel);
            parcel.writeIntArray(arrayB);
            ParcelWriter.finishHeader(arrayBStart, parcel);
        }
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
