package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a load failed, as a message; it can also be written into a parcel and read back.
 */
public class Payload extends Exception implements Parcelable {
    public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel source) {
            return new Payload(source.readString());
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };

    public Payload(String message) {
        super(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMessage());
    }
}
