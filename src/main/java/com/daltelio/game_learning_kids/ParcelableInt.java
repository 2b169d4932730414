/*
 * Wraps a single int that is parcelled as field 2 inside a safe-parcel header, with a creator for
 * reading it back.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInt extends SafeParcelBase {
    public final int value;
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelCreator(16);

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header's start position is kept so that finishHeader can fill in the length once
        // field 2 is written.
        int start = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.writeInt(dest, 2, this.value);
        ParcelWriter.finishHeader(start, dest);
    }
}
