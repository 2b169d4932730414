/*
 * Rebuilds a StringPairParcel from a safe-parcel stream. createFromParcel reads the object header
 * to learn where the object ends, then reads one field header at a time up to that position,
 * keeping fields 1 and 2 as strings and skipping every other id. newArray supplies the matching
 * typed array.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the two-string parcels (kind 15): fields 1 and 2.
 */
public final class ParcelCreator2 implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.fieldId(header)) {
                case 1:
                    first = ParcelReader.createString(header, parcel);
                    break;
                case 2:
                    second = ParcelReader.createString(header, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // A field that never appears stays null, and a repeated id keeps the value read last.
        return new StringPairParcel(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairParcel[size];
    }
}
