/*
 * Subclasses inherit describeContents fixed at 0 and cannot override it.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractParcelableBase implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
