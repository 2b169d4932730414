/*
 * Rebuilds one of several parcelable classes, with kind, fixed at construction, deciding which.
 * Kinds 8, 26 and 27 hand the parcel straight to another reader. Every other kind reads the
 * safe-parcel object header and loops over field headers until the returned end, storing each
 * value in per-type arrays indexed by field id. After ensureAtEnd it passes the needed slots to
 * the constructor. The read switch and the build switch both key on kind and must agree on which
 * ids each class uses. newArray repeats the same kind mapping for typed arrays.
 */
package com.daltelio.game_learning_kids;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator shared by several parcelables; kind names the class it reads. Kind 8 reads a plain
 * parcel, kind 27 an error parcel, the others the numbered fields their class's writeToParcel
 * writes.
 */
public final class ParcelableCreator2 implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These three kinds return before validateObjectHeader, so this method never consumes a
        // safe-parcel header for them.
        if (kind == 8) {
            return new CounterParcelable(parcel);
        }
        if (kind == 26) {
            return AdRequestParcel.read(parcel);
        }
        if (kind == 27) {
            return new AdErrorInfo(ResponseInfoParcelable.CREATOR.createFromParcel(parcel));
        }
        int end = ParcelReader.validateObjectHeader(parcel);
        // Values by field id; each kind reads the ids its class writes.
        int[] ints = new int[17];
        long[] longs = new long[17];
        boolean[] bools = new boolean[17];
        String[] strings = new String[17];
        // Object-valued fields live in their own locals and stay null when the stream lacks them.
        Bundle bundle = null;
        ResponseInfoParcelable info = null;
        AdSizeSpec[] sizes = null;
        Account account = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = ParcelReader.fieldId(header);
            switch (kind) {
                // Kinds 19 and 24 share ids 1 and 2; ids 3 and 4 are kept only for 24, so a kind
                // 19 stream carrying them skips both.
                case 19:
                case 24:
                    if (id == 1 || id == 2) ints[id] = ParcelReader.readInt(header, parcel);
                    else if (kind == 24 && id == 3) strings[id] = ParcelReader.createString(header, parcel);
                    else if (kind == 24 && id == 4) longs[id] = ParcelReader.readLong(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 28:
                    if (id == 1 || id == 3) ints[id] = ParcelReader.readInt(header, parcel);
                    else if (id == 2) account = ParcelReader.createParcelable(header, parcel, Account.CREATOR);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 29:
                    if (id == 1) bools[id] = ParcelReader.readBoolean(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 30:
                    if (id == 1) strings[id] = ParcelReader.createString(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 31:
                    if (id == 1 || id == 4 || id == 5) ints[id] = ParcelReader.readInt(header, parcel);
                    else if (id == 2 || id == 3) bools[id] = ParcelReader.readBoolean(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 20:
                    if (id == 15) strings[id] = ParcelReader.createString(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                case 21:
                    if (id >= 2 && id <= 4) bools[id] = ParcelReader.readBoolean(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                // Kind 23 spreads its ids across four stores: 2 is a string; 3, 4, 6 and 7 are
                // ints; 8 is a nested AdSizeSpec array; 5 and 9 through 16 are booleans.
                case 23:
                    if (id == 2) strings[id] = ParcelReader.createString(header, parcel);
                    else if (id == 3 || id == 4 || id == 6 || id == 7) ints[id] = ParcelReader.readInt(header, parcel);
                    else if (id == 8) sizes = ParcelReader.createTypedArray(header, parcel, AdSizeSpec.CREATOR);
                    else if (id == 5 || (id >= 9 && id <= 16)) bools[id] = ParcelReader.readBoolean(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
                // Covers every kind without its own case, which the final switch turns into a
                // ParcelableEnvelope.
                default:
                    if (id == 1 || (id >= 5 && id <= 8)) strings[id] = ParcelReader.createString(header, parcel);
                    else if (id == 2) longs[id] = ParcelReader.readLong(header, parcel);
                    else if (id == 3) info = ParcelReader.createParcelable(header, parcel, ResponseInfoParcelable.CREATOR);
                    else if (id == 4) bundle = ParcelReader.createBundle(header, parcel);
                    else ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // Unset slots keep their array defaults; for example a kind 31 stream with only fields 1
        // and 5 builds SourceInfo(ints[1], false, false, 0, ints[5]).
        switch (kind) {
            case 19:
                return new AppEventSettings(ints[1], ints[2]);
            case 20:
                return new ParcelableString(strings[15]);
            case 21:
                return new FlagsParcel(bools[2], bools[3], bools[4]);
            case 23:
                return new AdSizeSpec(strings[2], ints[3], ints[4], bools[5], ints[6], ints[7], sizes, bools[9], bools[10], bools[11], bools[12], bools[13], bools[14], bools[15], bools[16]);
            case 24:
                return new ParcelableRecord(ints[1], ints[2], strings[3], longs[4]);
            case 28:
                return new AccountRequest(ints[1], account, ints[3]);
            case 29:
                return new AdConfigParcel(bools[1]);
            case 30:
                return new RequestOptionsParcel(strings[1]);
            case 31:
                return new SourceInfo(ints[1], bools[2], bools[3], ints[4], ints[5]);
            default:
                return new ParcelableEnvelope(strings[1], longs[2], info, bundle, strings[5], strings[6], strings[7], strings[8]);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Kinds 8, 26 and 27 appear here as well as in createFromParcel's early returns, keeping
        // array types aligned with the objects built.
        switch (kind) {
            case 8:
                return new CounterParcelable[size];
            case 19:
                return new AppEventSettings[size];
            case 20:
                return new ParcelableString[size];
            case 21:
                return new FlagsParcel[size];
            case 23:
                return new AdSizeSpec[size];
            case 24:
                return new ParcelableRecord[size];
            case 26:
                return new AdRequestParcel[size];
            case 27:
                return new AdErrorInfo[size];
            case 28:
                return new AccountRequest[size];
            case 29:
                return new AdConfigParcel[size];
            case 30:
                return new RequestOptionsParcel[size];
            case 31:
                return new SourceInfo[size];
            default:
                return new ParcelableEnvelope[size];
        }
    }
}
