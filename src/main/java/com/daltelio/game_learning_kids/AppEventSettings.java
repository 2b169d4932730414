/*
 * Holds an id and level pair that can be written to a Parcel, built either from two ints or copied
 * from a ContentRating.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventSettings extends AbstractParcelableBase {
    public static final Parcelable.Creator<AppEventSettings> CREATOR = new ParcelableCreator2(19);
    public final int id;
    public final int level;

    public AppEventSettings(int id, int level) {
        this.id = id;
        this.level = level;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The fields go in as numbered entries 1 and 2 inside a header, and the value returned
        // here must be passed back to finishObjectHeader to close it.
        int beginObjectHeader = TempData.beginObjectHeader(20293, parcel);
        TempData.writeIntField(parcel, 1, this.id);
        TempData.writeIntField(parcel, 2, this.level);
        TempData.finishObjectHeader(beginObjectHeader, parcel);
    }

    public AppEventSettings(ContentRating contentRating) {
        this.id = contentRating.id;
        this.level = contentRating.level;
    }
}
