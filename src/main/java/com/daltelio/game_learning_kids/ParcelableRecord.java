/*
 * Holds an id, level, label and timestamp and writes them to a Parcel as tagged entries 1 to 4
 * inside a TempData header. Instances are rebuilt through CREATOR, a ParcelableCreator2.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractParcelableBase {
    public final int id;
    public final int level;
    public final String label;
    public final long timestamp;

    public ParcelableRecord(int id, int level, String label, long timestamp) {
        this.id = id;
        this.level = level;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value beginHeader returns is passed back to finishHeader, so every field write must
        // sit between those two calls.
        int start = TempData.beginHeader(20293, dest);
        TempData.writeInt(dest, 1, this.id);
        TempData.writeInt(dest, 2, this.level);
        TempData.writeString(dest, 3, this.label);
        TempData.writeLong(dest, 4, this.timestamp);
        TempData.finishHeader(start, dest);
    }

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableCreator2(24);
}
