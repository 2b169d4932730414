/*
 * Saved view state that carries one boolean after the superclass state. It is written as the super
 * state and then an int 1 or 0, and read back with readInt() == 1, so any other int restores
 * false. The read must stay after the super constructor to match the write order.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedBooleanState extends SavedStateBase {
    public static final Parcelable.Creator<SavedBooleanState> CREATOR = new ParcelableCreator(8);

    public boolean enabled;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(superState, i);
        parcel.writeInt(enabled ? 1 : 0);
    }

    public SavedBooleanState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedBooleanState.class.getClassLoader();
        }
        enabled = parcel.readInt() == 1;
    }

    public SavedBooleanState(Parcelable parcelable) {
        super(parcelable);
    }
}
