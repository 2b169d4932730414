/*
 * Turns safe-parcel streams back into objects, and kind, fixed at construction, chooses which
 * class to build. createFromParcel first reads the object header to get the end position. Each
 * branch then loops: it reads a field header, dispatches on its field id to the matching typed
 * read, and stops at that end. ensureAtEnd then checks that the position landed exactly on it
 * before the constructor runs. Locals start at null, 0 or false, so a field absent from the stream
 * keeps that value. newArray switches on the same kind, so both methods must change together when
 * a kind is added.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the parcelables written field by field under an object header; kind names the class:
 * 1 ConditionalPropertyInfo, 2 EventParcel, 3 UserAttributeParcel, 14 ParcelableResult2,
 * 19 ResultParcel, 21 ParcelableRecord2, 22 DataBundle, 28 IndexedPayload. Unknown fields are
 * skipped.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Compared against the case labels in both methods; any value other than 1, 2, 3, 14, 19, 21
     * and 22 takes the default branches.
     */
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Consumes the object header before any field is read; the returned end bounds every loop
        // below.
        int end = ParcelReader.validateObjectHeader(parcel);
        switch (this.kind) {
            case 1: {
                String name = null;
                String value = null;
                // Field 1 has no case in this branch, so a stream carrying it passes through
                // skipUnknownField; only ids 2 and 3 are kept.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.fieldId(header)) {
                        case 2: name = ParcelReader.createString(header, parcel); break;
                        case 3: value = ParcelReader.createString(header, parcel); break;
                        default: ParcelReader.skipUnknownField(header, parcel); break;
                    }
                }
                // Throws when the position after the loop is not exactly end, for example when the
                // last field's length ran past the object.
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConditionalPropertyInfo(name, value);
            }
            case 2: {
                String name = null;
                Bundle params = null;
                String origin = null;
                long timestamp = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.fieldId(header)) {
                        case 2: name = ParcelReader.createString(header, parcel); break;
                        // A repeated field id overwrites the earlier value, so the last occurrence
                        // wins.
                        case 3: params = ParcelReader.createBundle(header, parcel); break;
                        case 4: origin = ParcelReader.createString(header, parcel); break;
                        case 5: timestamp = ParcelReader.readLong(header, parcel); break;
                        default: ParcelReader.skipUnknownField(header, parcel); break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // A stream without field 3 leaves params null; an empty Bundle is put in its
                // place, so ParamHolder always receives a non-null Bundle.
                return new EventParcel(name, new ParamHolder(params == null ? new Bundle() : params), origin, timestamp);
            }
            case 3: {
                String name = null;
                long timestamp = 0L;
                String value = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.fieldId(header)) {
                        case 2: name = ParcelReader.createString(header, parcel); break;
                        // Ids map to arguments through this switch, not through constructor order:
                        // field 3 becomes the second argument and field 5 the last.
                        case 3: timestamp = ParcelReader.readLong(header, parcel); break;
                        case 4: value = ParcelReader.createString(header, parcel); break;
                        case 5: origin = ParcelReader.createString(header, parcel); break;
                        default: ParcelReader.skipUnknownField(header, parcel); break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UserAttributeParcel(name, timestamp, value, origin);
            }
            // Field 1 is a nested parcelable that createParcelable hands to SourceInfo.CREATOR;
            // both int arrays stay null when their fields are absent.
            case 14: {
                SourceInfo sourceInfo = null;
                boolean enabled = false;
                boolean visible = false;
                int[] arrayA = null;
                int intValue = 0;
                int[] arrayB = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.fieldId(header)) {
                        case 1: sourceInfo = ParcelReader.createParcelable(header, parcel, SourceInfo.CREATOR); break;
                        case 2: enabled = ParcelReader.readBoolean(header, parcel); break;
                        case 3: visible = ParcelReader.readBoolean(header, parcel); break;
                        case 4: arrayA = ParcelReader.createIntArray(header, parcel); break;
                        case 5: intValue = ParcelReader.readInt(header, parcel); break;
                        case 6: arrayB = ParcelReader.createIntArray(header, parcel); break;
                        default: ParcelReader.skipUnknownField(header, parcel); break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ParcelableResult2(sourceInfo, enabled, visible, arrayA, intValue, arrayB);
            }
            // Fields 1 to 4 follow constructor order; absent levels stay 0 and an absent label
            // stays null.
            case 19: {
                boolean enabled = false;
                String label = null;
                int rawLevel = 0;
                int mappedLevel = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.fieldId(header)) {
                        case 1: enabled = ParcelReader.readBoolean(header, parcel); break;
                        case 2: label = ParcelReader.createString(header, parcel); break;
                        case 3: rawLevel = ParcelReader.readInt(header, parcel); break;
                        case 4: mappedLevel = ParcelReader.readInt(header, parcel); break;
                        default: ParcelReader.skipUnknownField(header, parcel); break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ResultParcel(enabled, label, rawLevel, mappedLevel);
            }
            case 21: {
                String title = null;
                String subtitle = null;
                UserAttributeParcel location = null;
                long timestamp = 0L;
                boolean enabled = false;
                String tag = null;
                EventParcel start = null;
                long duration = 0L;
                EventParcel endEvent = null;
                long expiry = 0L;
                EventParcel extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.fieldId(header)) {
                        case 2: title = ParcelReader.createString(header, parcel); break;
                        case 3: subtitle = ParcelReader.createString(header, parcel); break;
                        // Fields 4, 8, 10 and 12 nest whole objects; 8, 10 and 12 share
                        // EventParcel.CREATOR, so one record can carry up to three events, each
                        // null when its field is missing.
                        case 4: location = (UserAttributeParcel) ParcelReader.createParcelable(header, parcel, UserAttributeParcel.CREATOR); break;
                        case 5: timestamp = ParcelReader.readLong(header, parcel); break;
                        case 6: enabled = ParcelReader.readBoolean(header, parcel); break;
                        case 7: tag = ParcelReader.createString(header, parcel); break;
                        case 8: start = (EventParcel) ParcelReader.createParcelable(header, parcel, EventParcel.CREATOR); break;
                        case 9: duration = ParcelReader.readLong(header, parcel); break;
                        case 10: endEvent = (EventParcel) ParcelReader.createParcelable(header, parcel, EventParcel.CREATOR); break;
                        case 11: expiry = ParcelReader.readLong(header, parcel); break;
                        case 12: extra = (EventParcel) ParcelReader.createParcelable(header, parcel, EventParcel.CREATOR); break;
                        default: ParcelReader.skipUnknownField(header, parcel); break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ParcelableRecord2(title, subtitle, location, timestamp, enabled, tag, start, duration, endEvent, expiry, extra);
            }
            case 22: {
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is kept, so a single test replaces the switch; DataBundle
                    // receives null when the field is absent.
                    if (ParcelReader.fieldId(header) == 2) {
                        bundle = ParcelReader.createBundle(header, parcel);
                    } else {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new DataBundle(bundle);
            }
            // Reached for kind 28 and for any other kind without its own case, so an unexpected
            // kind yields an IndexedPayload rather than an error.
            default: {
                int code = 0;
                Payload payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.fieldId(header)) {
                        case 1: code = ParcelReader.readInt(header, parcel); break;
                        case 2: payload = ParcelReader.createParcelable(header, parcel, Payload.CREATOR); break;
                        default: ParcelReader.skipUnknownField(header, parcel); break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IndexedPayload(code, payload);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors the cases of createFromParcel so the array element type matches the object that
        // kind produces; for example kind 21 gives ParcelableRecord2[size].
        switch (this.kind) {
            case 1: return new ConditionalPropertyInfo[size];
            case 2: return new EventParcel[size];
            case 3: return new UserAttributeParcel[size];
            case 14: return new ParcelableResult2[size];
            case 19: return new ResultParcel[size];
            case 21: return new ParcelableRecord2[size];
            case 22: return new DataBundle[size];
            // As in createFromParcel's default, every unlisted kind gets IndexedPayload arrays.
            default: return new IndexedPayload[size];
        }
    }
}
