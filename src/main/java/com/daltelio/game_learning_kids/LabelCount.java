/*
 * Holds a string label and an int count that can travel through a Parcel. writeToParcel writes the
 * label and then the count.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelCount implements Parcelable {
    public static final Parcelable.Creator<LabelCount> CREATOR = new ParcelCreator(5);
    public final String label;
    public final int count;

    /**
     * Fields must be read in the order writeToParcel writes them: label first, then count.
     */
    public LabelCount(Parcel parcel) {
        this.label = parcel.readString();
        this.count = parcel.readInt();
    }

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeInt(this.count);
    }
}
