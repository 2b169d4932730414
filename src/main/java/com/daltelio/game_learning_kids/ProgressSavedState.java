/*
 * Saved view state that carries a selected index, a size and an offset across a Parcel, stored
 * after the parent state.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProgressSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ProgressSavedState> CREATOR = new ParcelableCreator(4);
    public int height;
    public int offsetX;
    public int offsetY;
    /**
     * Stays 0 when the state is built from a plain Parcelable and not read from a Parcel.
     */
    public int selectedIndex = 0;
    public int width;

    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor: the super state
        // first, then selectedIndex, width, height, offsetX and offsetY. Swapping any two writes
        // would load the values into the wrong fields.
        parcel.writeParcelable(this.superState, i);
        parcel.writeInt(this.selectedIndex);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.offsetX);
        parcel.writeInt(this.offsetY);
    }

    public ProgressSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public ProgressSavedState(Parcel parcel, ClassLoader classLoader) {
        // The super constructor reads the parent state first, which leaves the Parcel at
        // selectedIndex.
        super(parcel, classLoader);
        this.selectedIndex = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.offsetX = parcel.readInt();
        this.offsetY = parcel.readInt();
    }
}
