/*
 * Saved view state that carries one nested Parcelable on top of the base class state.
 * writeToParcel writes superState first and then parcelableState. The Parcel constructor lets the
 * base class read its part before reading the nested state.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class PatternSavedState extends SavedStateBase {
    public static final Parcelable.Creator<PatternSavedState> CREATOR = new ParcelableCreator(5);
    public Parcelable parcelableState;

    @Override
    public final void writeToParcel(Parcel out, int i) {
        out.writeParcelable(this.superState, i);
        out.writeParcelable(this.parcelableState, 0);
    }

    public PatternSavedState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        // Falls back to RecyclerLayoutManager's class loader when the caller passes none.
        ClassLoader loader = classLoader == null ? RecyclerLayoutManager.class.getClassLoader() : classLoader;
        this.parcelableState = source.readParcelable(loader);
    }

    public PatternSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
