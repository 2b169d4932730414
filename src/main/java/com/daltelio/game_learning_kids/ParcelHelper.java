package com.daltelio.game_learning_kids;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes binder objects into parcels.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /**
     * Writes the binder of value, or null when value is null.
     */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
