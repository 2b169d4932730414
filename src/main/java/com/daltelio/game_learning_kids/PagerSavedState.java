/*
 * Parcelable saved state for a fragment pager. It holds the current position and the adapter's own
 * saved state on top of the superclass state. writeToParcel and the parcel constructor must use
 * the same field order.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends SavedStateBase {
    /**
     * Argument 6 selects which creator variant ParcelableCreator builds for this class.
     */
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelableCreator(6);
    public Parcelable adapterState;
    public int position;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The superclass constructor reads superState first, so it is written first; position then
        // adapterState follow in the order the constructor reads them.
        parcel.writeParcelable(this.superState, i);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, i);
    }

    @Override
    public final String toString() {
        return "FragmentPager.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " position=" + this.position + "}";
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's loader, so the nested adapter state can still
        // be unparcelled.
        classLoader = classLoader == null ? PagerSavedState.class.getClassLoader() : classLoader;
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }

    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
