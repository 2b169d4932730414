/*
 * Carries one ad request through a Parcel as 24 immutable fields, each tied to a numeric field id.
 * writeToParcel frames the fields with an object header and writes each value under its id. read
 * walks that framed region, sorts each value by its id into scratch arrays grouped by type, and
 * then rebuilds the object through the same constructor. The constructor turns a null extras or
 * networkExtras into an empty Bundle, so those two fields are never null, whether the object was
 * built directly or read. The ids written and the cases in read must stay in step, or a value
 * lands in the wrong field or is skipped.
 */
package com.daltelio.game_learning_kids;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An ad request as the ad service receives it, in the order of its field ids 1 to 24: targeting
 * (birthday, gender, keywords, location, content URLs), test and child flags, extras of the ad
 * networks, the requesting package and the HTTP timeout.
 */
public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * The Parcelable contract requires a public static CREATOR field; the creating logic itself
     * lives in ParcelableCreator2.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelableCreator2(26);
    public final int versionCode;
    /**
     * Field id 2, the only long value; it is 0 when the parcel lacks it.
     */
    public final long birthday;
    /**
     * Never null: the constructor puts an empty Bundle in place of null.
     */
    public final Bundle extras;
    public final int gender;
    public final List keywords;
    public final boolean isTestDevice;
    public final int tagForChildDirectedTreatment;
    public final boolean manualImpressionsEnabled;
    public final String publisherProvidedId;
    public final Bundle searchParameters;
    public final Location location;
    public final String contentUrl;
    /**
     * Never null, for the same reason as extras.
     */
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean isDesignedForFamilies;
    public final Bundle adInfo;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List neighboringContentUrls;
    public final int httpTimeoutMillis;
    public final String adString;

    /**
     * The parameters follow field ids 1 to 24 in order, and read passes its values by position, so
     * reordering parameters quietly swaps fields of the same type.
     */
    public AdRequestParcel(int versionCode, long birthday, Bundle extras, int gender, List keywords, boolean isTestDevice, int tagForChildDirectedTreatment, boolean manualImpressionsEnabled, String publisherProvidedId, Bundle searchParameters, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, List categoryExclusions, String requestAgent, String requestPackage, boolean isDesignedForFamilies, Bundle adInfo, int tagForUnderAgeOfConsent, String maxAdContentRating, List neighboringContentUrls, int httpTimeoutMillis, String adString) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        // A parcel without field 3 still yields an empty Bundle here, so users of extras need no
        // null check.
        this.extras = extras == null ? new Bundle() : extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.publisherProvidedId = publisherProvidedId;
        this.searchParameters = searchParameters;
        this.location = location;
        this.contentUrl = contentUrl;
        // The same replacement for field 13; searchParameters, customTargeting and adInfo get none
        // and may stay null.
        this.networkExtras = networkExtras == null ? new Bundle() : networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.adInfo = adInfo;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.neighboringContentUrls = neighboringContentUrls;
        this.httpTimeoutMillis = httpTimeoutMillis;
        this.adString = adString;
    }

    /**
     * The write order follows the ids, but read does not depend on that order because it
     * dispatches on each field's id.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // start is kept for finishObjectHeader, which closes the frame once every field is
        // written; read takes this object's end from that frame.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeLong(dest, 2, birthday);
        ParcelWriter.writeBundle(dest, 3, extras);
        ParcelWriter.writeInt(dest, 4, gender);
        ParcelWriter.writeStringList(dest, 5, keywords);
        ParcelWriter.writeBoolean(dest, 6, isTestDevice);
        ParcelWriter.writeInt(dest, 7, tagForChildDirectedTreatment);
        ParcelWriter.writeBoolean(dest, 8, manualImpressionsEnabled);
        ParcelWriter.writeString(dest, 9, publisherProvidedId);
        ParcelWriter.writeBundle(dest, 10, searchParameters);
        // The Location is written as a nested Parcelable, and the caller's flags are passed
        // through to it.
        ParcelWriter.writeParcelable(dest, 11, location, flags);
        ParcelWriter.writeString(dest, 12, contentUrl);
        ParcelWriter.writeBundle(dest, 13, networkExtras);
        ParcelWriter.writeBundle(dest, 14, customTargeting);
        ParcelWriter.writeStringList(dest, 15, categoryExclusions);
        ParcelWriter.writeString(dest, 16, requestAgent);
        ParcelWriter.writeString(dest, 17, requestPackage);
        ParcelWriter.writeBoolean(dest, 18, isDesignedForFamilies);
        ParcelWriter.writeBundle(dest, 19, adInfo);
        ParcelWriter.writeInt(dest, 20, tagForUnderAgeOfConsent);
        ParcelWriter.writeString(dest, 21, maxAdContentRating);
        ParcelWriter.writeStringList(dest, 22, neighboringContentUrls);
        ParcelWriter.writeInt(dest, 23, httpTimeoutMillis);
        ParcelWriter.writeString(dest, 24, adString);
        // This must come after the last field, so that the frame covers all 24 of them.
        ParcelWriter.finishObjectHeader(start, dest);
    }

    /** Reads the fields writeToParcel writes; missing ones keep Java defaults. */
    public static AdRequestParcel read(Parcel parcel) {
        // end is where this object's fields stop, and the loop reads field headers until the
        // position reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Each array is indexed directly by field id, so a size of 25 covers ids up to 24; slot 0
        // and the slots of other types stay unused.
        int[] ints = new int[25];
        long birthday = 0;
        boolean[] bools = new boolean[25];
        String[] strings = new String[25];
        Bundle[] bundles = new Bundle[25];
        List[] lists = new List[25];
        Location location = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Each field starts with a header int, and the field's id is taken from it.
            int id = ParcelReader.fieldId(header);
            switch (id) {
                case 1:
                case 4:
                case 7:
                case 20:
                case 23:
                    // Ints go to the slot of their own id; for example, field 23 fills ints[23],
                    // which becomes httpTimeoutMillis.
                    ints[id] = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    birthday = ParcelReader.readLong(header, parcel);
                    break;
                case 3:
                case 10:
                case 13:
                case 14:
                case 19:
                    // Bundles that are absent stay null here; only ids 3 and 13 become empty
                    // Bundles later, in the constructor.
                    bundles[id] = ParcelReader.createBundle(header, parcel);
                    break;
                case 5:
                case 15:
                case 22:
                    lists[id] = ParcelReader.createStringList(header, parcel);
                    break;
                case 6:
                case 8:
                case 18:
                    bools[id] = ParcelReader.readBoolean(header, parcel);
                    break;
                case 9:
                case 12:
                case 16:
                case 17:
                case 21:
                case 24:
                    strings[id] = ParcelReader.createString(header, parcel);
                    break;
                case 11:
                    location = ParcelReader.createParcelable(header, parcel, Location.CREATOR);
                    break;
                default:
                    // A field id this reader does not handle is skipped, so the loop continues
                    // with the next header.
                    ParcelReader.skipUnknownField(header, parcel);
                    break;
            }
        }
        // Once the loop stops, end is given to ensureAtEnd to check the read position against it.
        ParcelReader.ensureAtEnd(end, parcel);
        // Fields missing from the parcel keep array defaults: 0, false or null. A parcel holding
        // only ids 1 and 23 gives a versionCode and a timeout, gender 0, null keywords and an
        // empty extras.
        return new AdRequestParcel(ints[1], birthday, bundles[3], ints[4], lists[5], bools[6], ints[7], bools[8], strings[9], bundles[10], location, strings[12], bundles[13], bundles[14], lists[15], strings[16], strings[17], bools[18], bundles[19], ints[20], strings[21], lists[22], ints[23], strings[24]);
    }
}
