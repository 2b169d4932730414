/*
 * Parcelable holder of one cutoff instant. writeToParcel writes point as a single long, and
 * CREATOR reads that long back into a new validator.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/** Allows the dates from point (UTC milliseconds) on. */
public final class MinDateValidator implements ProxyParcelable {
    public static final Parcelable.Creator<MinDateValidator> CREATOR = new Parcelable.Creator<MinDateValidator>() {
        @Override
        public MinDateValidator createFromParcel(Parcel source) {
            // Reads the one long that writeToParcel wrote. A new field has to be written and read
            // in the same order in both places.
            return new MinDateValidator(source.readLong());
        }

        @Override
        public MinDateValidator[] newArray(int size) {
            return new MinDateValidator[size];
        }
    };

    public final long point;

    public MinDateValidator(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        // The parcel holds a plain long, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }

}
