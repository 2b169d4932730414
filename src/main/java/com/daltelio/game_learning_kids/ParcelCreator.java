/*
 * Rebuilds parcelable objects from a Parcel, choosing the type by a kind number fixed at
 * construction. Kind 5 hands the parcel to the LabelCount constructor. Kind 0 and the kinds routed
 * to createNumbered read an object header giving an end position. They then loop over field
 * headers until that end, storing known field ids into locals and skipping unknown ones. Finally
 * they check the end and construct the object. The same field id can mean different things in
 * different kinds.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    // Kind 5 reads LabelCount, 16 ParcelableInt, 17 StatusParcelable and 18
    // ResponseInfoParcelable; the creator made without a kind reads InitParams.
    public final int kind;

    /**
     * Delegates to kind 0, the one value createFromParcel tests for the InitParams path.
     */
    public ParcelCreator() {
        this(0);
    }

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        // Any kind not listed, including 0, falls through to an InitParams array.
        switch (kind) {
            case 5:
                return new LabelCount[size];
            case 16:
                return new ParcelableInt[size];
            case 17:
                return new StatusParcelable[size];
            case 18:
                return new ResponseInfoParcelable[size];
        }
        return new InitParams[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (kind == 5) {
            return new LabelCount(parcel);
        }
        // Every kind other than 0 and 5 goes to createNumbered, which builds a
        // ResponseInfoParcelable for any kind besides 16 and 17.
        if (kind != 0) {
            return createNumbered(parcel);
        }
        // The returned end bounds the field loop below, so fields of a following object are never
        // consumed.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: zero versions, false, and null
        // strings and bundle.
        long clientVersion = 0;
        long moduleVersion = 0;
        boolean localModuleNewer = false;
        String origin = null;
        String appId = null;
        String firebaseAppId = null;
        Bundle bundle = null;
        String processName = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    clientVersion = ParcelReader.readLong(header, parcel);
                    break;
                case 2:
                    moduleVersion = ParcelReader.readLong(header, parcel);
                    break;
                case 3:
                    localModuleNewer = ParcelReader.readBoolean(header, parcel);
                    break;
                case 4:
                    origin = ParcelReader.createString(header, parcel);
                    break;
                case 5:
                    appId = ParcelReader.createString(header, parcel);
                    break;
                case 6:
                    firebaseAppId = ParcelReader.createString(header, parcel);
                    break;
                case 7:
                    bundle = ParcelReader.createBundle(header, parcel);
                    break;
                case 8:
                    processName = ParcelReader.createString(header, parcel);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                    // fields still decodes.
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        // Runs after the loop and before construction, so a parcel whose position overshot end
        // fails here instead of yielding an object.
        ParcelReader.ensureAtEnd(end, parcel);
        return new InitParams(clientVersion, moduleVersion, localModuleNewer, origin, appId, firebaseAppId, bundle, processName);
    }

    /** Reads the numbered fields of kinds 16 to 18, as their writeToParcel writes them. */
    private Object createNumbered(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        String text2 = null;
        String text3 = null;
        ResponseInfoParcelable next = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.fieldId(header)) {
                case 1:
                    first = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    // Field 2 is a String only for kind 18; kinds 16 and 17 read it as an int into
                    // second.
                    if (kind == 18) {
                        text2 = ParcelReader.createString(header, parcel);
                    } else {
                        second = ParcelReader.readInt(header, parcel);
                    }
                    break;
                case 3:
                    text3 = ParcelReader.createString(header, parcel);
                    break;
                case 4:
                    // Field 4 holds a nested ResponseInfoParcelable, decoded through that class's
                    // own CREATOR.
                    next = ParcelReader.createParcelable(header, parcel, ResponseInfoParcelable.CREATOR);
                    break;
                case 5:
                    binder = ParcelReader.readIBinder(header, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // Each kind uses only some locals, and the rest are read but dropped. Kind 16 takes second
        // alone, so fields 1=3 and 2=7 yield ParcelableInt(7). Kind 17 takes first, second and
        // text3. Kind 18 takes first, text2, text3, next and binder.
        switch (kind) {
            case 16:
                return new ParcelableInt(second);
            case 17:
                return new StatusParcelable(first, second, text3);
            default:
                return new ResponseInfoParcelable(first, text2, text3, next, binder);
        }
    }
}
