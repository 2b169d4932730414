package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state of a view that keeps its parent class's state (superState). EMPTY_STATE stands for
 * "no parent state", so superState is never null.
 */
public abstract class SavedStateBase implements Parcelable {
    public static final SavedStateBase EMPTY_STATE = new DefaultCornerTreatment();
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new ParcelableCreator(3);

    public final Parcelable superState;

    /** Only for EMPTY_STATE. */
    public SavedStateBase() {
        this.superState = null;
    }

    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        this.superState = state != null ? state : EMPTY_STATE;
    }

    public final Parcelable getSuperState() {
        return superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
