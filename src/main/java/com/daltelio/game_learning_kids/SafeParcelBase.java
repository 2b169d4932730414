package com.daltelio.game_learning_kids;

/**
 * Base of the safe parcelables written through ParcelWriter.
 */
public abstract class SafeParcelBase implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
