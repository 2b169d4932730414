package com.daltelio.game_learning_kids;

/**
 * Base of the safe parcelables whose fields are written as numbered fields.
 */
public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
