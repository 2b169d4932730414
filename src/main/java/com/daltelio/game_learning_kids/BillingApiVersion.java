package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers of the billing service proxies: the flags written with a parcelable, and reading
 * an optional parcelable (a 0 marker means none).
 */
public final class BillingApiVersion {
    public static final int value = 0;
    public static final int parcelFlag = 0;

    public static Object readFromParcel(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    private BillingApiVersion() {
    }
}
