package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The array type matches the InitParams objects that createFromParcel returns.
        return new InitParams[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop, and the loop reads fields only up to it.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0, false or null.
        long j = 0;
        long j2 = 0;
        boolean z = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        Bundle bundle = null;
        String str4 = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    j = ParcelReader.readLong(header, parcel);
                    break;
                case 2:
                    j2 = ParcelReader.readLong(header, parcel);
                    break;
                case 3:
                    z = ParcelReader.readBoolean(header, parcel);
                    break;
                case 4:
                    str = ParcelReader.createString(header, parcel);
                    break;
                case 5:
                    str2 = ParcelReader.createString(header, parcel);
                    break;
                case 6:
                    str3 = ParcelReader.createString(header, parcel);
                    break;
                case 7:
                    bundle = ParcelReader.createBundle(header, parcel);
                    break;
                case 8:
                    str4 = ParcelReader.createString(header, parcel);
                    break;
                default:
                    // Unknown field ids are skipped, so parcels with extra fields still parse.
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // Arguments follow field ids 1 to 8 in order.
        return new InitParams(j, j2, z, str, str2, str3, bundle, str4);
    }
}
