package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app a measurement call is about: its app id (name) and its Google app id (value).
 */
public class ConditionalPropertyInfo extends SafeParcelableBase {
    public static final Parcelable.Creator<ConditionalPropertyInfo> CREATOR = new ParcelCreatorFactory(1);

    public final String name;
    public final String value;

    public ConditionalPropertyInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = TempData.beginObjectHeader(20293, dest);
        TempData.writeString(dest, 2, this.name);
        TempData.writeString(dest, 3, this.value);
        TempData.finishObjectHeader(start, dest);
    }
}
