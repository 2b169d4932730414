package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state of a view: its parent's state and a bundle of its own values. */
public final class SavedStateJ extends SavedStateBase {
    public static final Parcelable.Creator<SavedStateJ> CREATOR = new ParcelableCreator(10);

    public Bundle state;

    public SavedStateJ(Parcelable superState) {
        super(superState);
    }

    public SavedStateJ(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.state = source.readBundle(loader == null ? SavedStateJ.class.getClassLoader() : loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(state);
    }
}
