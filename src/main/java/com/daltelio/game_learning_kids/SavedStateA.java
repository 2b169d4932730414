package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state of a view: its parent's state and a bundle of its own values. */
public final class SavedStateA extends SavedStateBase {
    public static final Parcelable.Creator<SavedStateA> CREATOR = new ParcelableCreator(0);

    public Bundle state;

    public SavedStateA(Parcelable superState) {
        super(superState);
    }

    public SavedStateA(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.state = source.readBundle(loader == null ? SavedStateA.class.getClassLoader() : loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(state);
    }
}
