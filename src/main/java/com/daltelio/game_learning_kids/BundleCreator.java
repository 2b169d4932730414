/*
 * Reads one of seven parcelable classes from a parcel, chosen by kind. It first reads the object
 * header to find where the data ends. Then it loops over field headers, storing each known field
 * id in a local slot and skipping any other id. Finally it builds the object for kind from the
 * slots. Fields absent from the parcel keep zero, false or null. newArray picks the array type
 * using the same kind values.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

/**
 * Creator shared by several safe parcelables; kind names the class it reads, with the field ids
 * that class's writeToParcel uses.
 */
public final class BundleCreator implements Parcelable.Creator {
    /**
     * Kinds 2, 8, 9, 13, 17 and 18 have their own layouts; any other value reads and builds a
     * ParcelableResult.
     */
    public final int kind;

    public BundleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position marks the end of this object's data, and the loop stops there.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Each slot is named by its type and the field id that fills it; for example, long4 holds
        // field 4 of kind 9. Kinds reuse the same slots.
        int int1 = 0, int2 = 0, int3 = 0, int8 = 0, int9 = 0;
        long long2 = 0, long3 = 0, long4 = 0, long5 = 0;
        boolean bool2 = false, bool3 = false, bool5 = false;
        String str1 = null, str6 = null, str7 = null;
        Bundle bundle1 = null;
        IBinder binder4 = null;
        List list2 = null;
        VersionInfo[] versions2 = null;
        Parcelable parcelable2 = null, parcelable3 = null, parcelable4 = null;
        while (parcel.dataPosition() < end) {
            // Each field starts with a header int that carries its id. The whole header is passed
            // to the read helpers.
            int header = parcel.readInt();
            int id = ParcelReader.fieldId(header);
            switch (kind) {
                case 2:
                    // Kind 2 has a string at field 1 and an int at field 2. Any other id is
                    // skipped, so extra fields do not stop the read.
                    if (id == 1) str1 = ParcelReader.createString(header, parcel);
                    else if (id == 2) int2 = ParcelReader.readInt(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 8:
                    // Kind 8 has an int at field 1 and a list at field 2.
                    if (id == 1) int1 = ParcelReader.readInt(header, parcel);
                    else if (id == 2) list2 = ParcelReader.readList(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 9:
                    // Kind 9 has nine fields, ids 1 to 9, mixing ints, longs and strings.
                    if (id == 1) int1 = ParcelReader.readInt(header, parcel);
                    else if (id == 2) int2 = ParcelReader.readInt(header, parcel);
                    else if (id == 3) int3 = ParcelReader.readInt(header, parcel);
                    else if (id == 4) long4 = ParcelReader.readLong(header, parcel);
                    else if (id == 5) long5 = ParcelReader.readLong(header, parcel);
                    else if (id == 6) str6 = ParcelReader.createString(header, parcel);
                    else if (id == 7) str7 = ParcelReader.createString(header, parcel);
                    else if (id == 8) int8 = ParcelReader.readInt(header, parcel);
                    else if (id == 9) int9 = ParcelReader.readInt(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 13:
                    // Kind 13 reads nested objects with their own creators: an array of
                    // VersionInfo and a ParcelableResult2.
                    if (id == 1) bundle1 = ParcelReader.createBundle(header, parcel);
                    else if (id == 2) versions2 = ParcelReader.createTypedArray(header, parcel, VersionInfo.CREATOR);
                    else if (id == 3) int3 = ParcelReader.readInt(header, parcel);
                    else if (id == 4) parcelable4 = ParcelReader.createParcelable(header, parcel, ParcelableResult2.CREATOR);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 17:
                    // Kind 17's ids do not follow its constructor's order; VersionInfo is built
                    // from int2, long3, str1.
                    if (id == 1) str1 = ParcelReader.createString(header, parcel);
                    else if (id == 2) int2 = ParcelReader.readInt(header, parcel);
                    else if (id == 3) long3 = ParcelReader.readLong(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 18:
                    // Kind 18 has a string, three booleans at ids 2, 3 and 5, and a binder at id
                    // 4.
                    if (id == 1) str1 = ParcelReader.createString(header, parcel);
                    else if (id == 2) bool2 = ParcelReader.readBoolean(header, parcel);
                    else if (id == 3) bool3 = ParcelReader.readBoolean(header, parcel);
                    else if (id == 4) binder4 = ParcelReader.readIBinder(header, parcel);
                    else if (id == 5) bool5 = ParcelReader.readBoolean(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                default:
                    // The default layout is an int, then a nested ConnectionResult and a nested
                    // AccountRequest.
                    if (id == 1) int1 = ParcelReader.readInt(header, parcel);
                    else if (id == 2) parcelable2 = ParcelReader.createParcelable(header, parcel, ConnectionResult.CREATOR);
                    else if (id == 3) parcelable3 = ParcelReader.createParcelable(header, parcel, AccountRequest.CREATOR);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        // Checks the final position against end once all fields are read.
        ParcelReader.ensureAtEnd(end, parcel);
        // Builds from the slots, so a missing field shows up as its default. A kind 2 parcel
        // carrying only field 1 gives StringIntParcelable(str1, 0).
        switch (kind) {
            case 2:
                return new StringIntParcelable(str1, int2);
            case 8:
                return new IdListParcel(int1, list2);
            case 9:
                // The nine slots are passed in field-id order, so field 6 (str6) is the sixth
                // argument.
                return new ParcelData(int1, int2, int3, long4, long5, str6, str7, int8, int9);
            case 13:
                // The nested objects read as Parcelable are cast to the types their creators
                // produced.
                return new SavedResultParcel(bundle1, versions2, int3, (ParcelableResult2) parcelable4);
            case 17:
                return new VersionInfo(int2, long3, str1);
            case 18:
                return new ContextParcel(str1, bool2, bool3, binder4, bool5);
            default:
                return new ParcelableResult(int1, (ConnectionResult) parcelable2, (AccountRequest) parcelable3);
        }
    }

    /**
     * Uses the same kind values as createFromParcel, so arrays match the objects it builds.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new StringIntParcelable[size];
            case 8:
                return new IdListParcel[size];
            case 9:
                return new ParcelData[size];
            case 13:
                return new SavedResultParcel[size];
            case 17:
                return new VersionInfo[size];
            case 18:
                return new ContextParcel[size];
            default:
                return new ParcelableResult[size];
        }
    }
}
