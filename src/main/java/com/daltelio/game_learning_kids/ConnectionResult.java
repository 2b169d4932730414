/*
 * Carries the result of a connection attempt and moves it across process boundaries in a Parcel.
 * writeToParcel and createFromParcel must handle the same fields in the same order: the status
 * code, then a presence flag with the optional PendingIntent, then the message.
 */
package com.daltelio.game_learning_kids;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of a connection to Play services: a status code (0 is success), the intent that can
 * resolve a failure, and a message. It travels in parcels (ParcelableResult) through CREATOR.
 */
public final class ConnectionResult implements Parcelable {
    public static final int SUCCESS = 0;
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            int statusCode = parcel.readInt();
            // A flag of 1 means a PendingIntent follows, and any other value means none was
            // written, so the resolution stays null.
            PendingIntent resolution = parcel.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(parcel) : null;
            return new ConnectionResult(statusCode, resolution, parcel.readString());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int statusCode) {
        this(statusCode, null, null);
    }

    public ConnectionResult(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    /**
     * Only status code 0 counts as success; every other code is the error code that getErrorCode
     * returns.
     */
    public final boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    public final int getErrorCode() {
        return statusCode;
    }

    public final PendingIntent getResolution() {
        return resolution;
    }

    public final String getErrorMessage() {
        return message;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        // The presence flag goes before the intent so the reader knows whether there is an intent
        // to parse.
        if (resolution != null) {
            parcel.writeInt(1);
            resolution.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(message);
    }

    @Override
    public final String toString() {
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + resolution + ", message=" + message + "}";
    }
}
