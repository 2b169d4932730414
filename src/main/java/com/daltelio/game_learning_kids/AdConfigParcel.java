/*
 * Sends one option to the ad service as a safe parcel: whether the publisher ad view reports
 * impressions manually, written as field 1.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options of an ad manager's publisher ad view, sent to the ad service.
 */
public final class AdConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdConfigParcel> CREATOR = new ParcelableCreator2(29);
    public final boolean manualImpressionsEnabled;

    public AdConfigParcel(boolean manualImpressionsEnabled) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // start marks the header, so finishObjectHeader can close the object after field 1 is
        // written.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeBoolean(dest, 1, this.manualImpressionsEnabled);
        ParcelWriter.finishObjectHeader(start, dest);
    }
}
