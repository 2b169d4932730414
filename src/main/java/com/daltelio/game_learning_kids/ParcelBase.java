package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Base of the versioned parcel writers. Its static helpers write numbered fields in the safe-parcel
 * format of play-services-basement: a header int (the id in the low 16 bits, 0xFFFF above it and
 * the size in a second int for open-ended fields), then the data. An object is a field of id 20293
 * whose data are its own fields.
 */
public abstract class ParcelBase {
    public final MethodCache readCache;
    public final MethodCache writeCache;
    public final MethodCache classCache;

    public ParcelBase(MethodCache readCache, MethodCache writeCache, MethodCache classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    /** A writer for a nested object, starting at the current position. */
    public abstract ParcelBase copy();

    /** Starts the field with the given key. */
    public abstract void writeKey(int key);

    /** Moves to the field with the given key; false when there is none. */
    public abstract boolean seekKey(int key);

    /** Opens a field whose size is patched in later; returns the position its data start at. */
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(int id, Parcel parcel) {
        return beginHeader(id, parcel);
    }

    /** Writes the size of the field opened at start, which ends at the current position. */
    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishHeader(start, parcel);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    /** A null value leaves the field out; so do the other object writers. */
    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        SafeParcelWriter.writeStringList(parcel, id, value, false);
    }

    public static void writeList(Parcel parcel, int id, List value) {
        SafeParcelWriter.writeList(parcel, id, value, false);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, value, flags, false);
    }
}
