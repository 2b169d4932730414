/*
 * Holds a status version, code and message, each fixed at construction. writeToParcel writes them
 * as fields 1 to 3 inside one object header, and CREATOR rebuilds instances from a parcel.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusParcelable> CREATOR = new ParcelCreator(17);
    public final int versionCode;
    public final int code;
    public final String message;

    public StatusParcelable(int versionCode, int code, String message) {
        this.versionCode = versionCode;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written between beginObjectHeader and finishObjectHeader. The returned start
        // value closes the header.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.versionCode);
        ParcelWriter.writeInt(dest, 2, this.code);
        ParcelWriter.writeString(dest, 3, this.message);
        ParcelWriter.finishObjectHeader(start, dest);
    }
}
