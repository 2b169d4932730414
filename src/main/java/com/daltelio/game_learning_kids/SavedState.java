/*
 * Parcelable view state that holds a position and an expanded flag on top of the superclass state.
 * The reading constructor takes the two ints in the same order writeToParcel writes them, so the
 * two orders must change together.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends SavedStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(1);
    public boolean expanded;
    public int position;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(superState, i);
        parcel.writeInt(this.position);
        // The flag travels as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(this.expanded ? 1 : 0);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.position = parcel.readInt();
        this.expanded = parcel.readInt() != 0;
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
