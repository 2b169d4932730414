/*
 * Carries one request id and writes it to a parcel as field 1 inside an object header.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options of one ad request, sent to the ad service.
 */
public final class RequestOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestOptionsParcel> CREATOR = new ParcelableCreator2(30);
    public final String requestId;

    public RequestOptionsParcel(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader needs the start value returned here to close the object around field
        // 1.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, this.requestId);
        ParcelWriter.finishObjectHeader(start, dest);
    }
}
