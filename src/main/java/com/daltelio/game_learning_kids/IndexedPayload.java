/*
 * Parcelable holder of an int code and a Payload, written as numbered fields 1 and 2 inside a
 * header block; CREATOR is a ParcelCreatorFactory built with a fixed argument.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

final public class IndexedPayload extends AbstractSafeParcelable {

    public final int code;
    public final Payload payload;

    public IndexedPayload(int code, Payload payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the block.
        int start = TempData.beginHeader(20293, dest);
        TempData.writeInt(dest, 1, this.code);
        TempData.writeParcelable(dest, 2, this.payload, flags);
        TempData.finishHeader(start, dest);
    }

    public static final Parcelable.Creator<IndexedPayload> CREATOR = new ParcelCreatorFactory(28);

}
