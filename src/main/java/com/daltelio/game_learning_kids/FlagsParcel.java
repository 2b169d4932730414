/*
 * Holds three immutable boolean flags and writes them into a Parcel as one framed object whose
 * booleans use field ids 2, 3 and 4. Instances come either from the three values directly or from
 * the three flags of a CacheConfig, and CREATOR is a ParcelableCreator2 built with 21.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcel extends AbstractParcelableBase {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new ParcelableCreator2(21);
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    /**
     * Copies the three flags of the given config in order.
     */
    public FlagsParcel(CacheConfig persions) {
        this(persions.firstFlag, persions.secondFlag, persions.thirdFlag);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is handed to finishObjectHeader after the last field, so
        // every write in between belongs to this object.
        int headerStart = TempData.beginObjectHeader(20293, parcel);
        TempData.writeBoolean(parcel, 2, firstFlag);
        TempData.writeBoolean(parcel, 3, secondFlag);
        TempData.writeBoolean(parcel, 4, thirdFlag);
        TempData.finishObjectHeader(headerStart, parcel);
    }

    public FlagsParcel(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
}
