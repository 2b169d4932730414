package com.daltelio.game_learning_kids;

import android.os.Parcelable;

/**
 * A parcelable written field by field under an object header; it has no special contents.
 */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
