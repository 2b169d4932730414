package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of the app's small parcelables, chosen by kind: 1 LongValueParcelable,
 * 6 LevelProgress. Each reads the fields in the order its writeToParcel writes them.
 */
public final class ProgressCreator implements Parcelable.Creator {
    public final int kind;

    public ProgressCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 1:
                return new LongValueParcelable(parcel.readLong());
            default:
                return new LevelProgress(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new LongValueParcelable[size];
            default:
                return new LevelProgress[size];
        }
    }
}
