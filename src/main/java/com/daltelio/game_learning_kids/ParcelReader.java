package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the numbered fields that ParcelBase writes, through the safe-parcel reader of
 * play-services-basement. Each read takes the field's header int first.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** Checks the object header and returns the position where the object's fields end. */
    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String createString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static IBinder readIBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static ArrayList createStringList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    /** Reads a list written with Parcel.writeList, whose items this class loader can load. */
    public static ArrayList readList(int header, Parcel parcel) {
        ArrayList list = new ArrayList();
        SafeParcelReader.readList(parcel, header, list, ParcelReader.class.getClassLoader());
        return list;
    }

    public static int[] createIntArray(int header, Parcel parcel) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(int header, Parcel parcel, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] createTypedArray(int header, Parcel parcel, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    /** The field id of a header: its low 16 bits. */
    public static int fieldId(int header) {
        return SafeParcelReader.getFieldId(header);
    }
}
