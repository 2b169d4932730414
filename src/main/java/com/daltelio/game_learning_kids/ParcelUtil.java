package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the nullable parcelables of the binder calls: an int 0 for null, else 1 and
 * the value.
 */
public abstract class ParcelUtil {
    public static final ClassLoader classLoader = ParcelUtil.class.getClassLoader();

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeBundle(Parcel parcel, Bundle value) {
        writeParcelable(parcel, value);
    }

    public static void writeTypedObject(Parcel parcel, Bundle value) {
        writeParcelable(parcel, value);
    }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static Parcelable readBundle(Parcel parcel, Parcelable.Creator creator) {
        return readParcelable(parcel, creator);
    }

    /** The call carried exactly its arguments; anything left over means a mismatched caller. */
    public static void checkNoDataAvailable(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }

    public static void checkEnd(Parcel parcel) {
        checkNoDataAvailable(parcel);
    }
}
