/*
 * Carries a label, a time in milliseconds, a nested response payload, an extras bundle and four
 * more strings across a Parcel. writeToParcel writes these values as numbered fields inside a
 * header, and CREATOR rebuilds instances on the reading side. Only timeMillis and payload can be
 * reassigned after construction.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends AbstractParcelableBase {
    public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new ParcelableCreator2(25);

    public final String firstText;

    public final String secondText;

    public final String label;

    public final String thirdText;

    public final String fourthText;

    public ResponseInfoParcelable payload;

    public final Bundle extras;

    public long timeMillis;

    public ParcelableEnvelope(String label, long timeMillis, ResponseInfoParcelable payload, Bundle extras, String firstText, String secondText, String thirdText, String fourthText) {
        this.label = label;
        this.timeMillis = timeMillis;
        this.payload = payload;
        this.extras = extras;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after the last field, so every
        // write goes between the two calls.
        int headerStart = TempData.beginHeader(20293, parcel);
        // Field ids run from 1 for label to 8 for fourthText, in the order the constructor takes
        // its arguments.
        TempData.writeString(parcel, 1, this.label);
        TempData.writeLong(parcel, 2, this.timeMillis);
        TempData.writeParcelable(parcel, 3, this.payload, flags);
        TempData.writeBundle(parcel, 4, this.extras);
        TempData.writeString(parcel, 5, this.firstText);
        TempData.writeString(parcel, 6, this.secondText);
        TempData.writeString(parcel, 7, this.thirdText);
        TempData.writeString(parcel, 8, this.fourthText);
        TempData.finishHeader(headerStart, parcel);
    }
}
