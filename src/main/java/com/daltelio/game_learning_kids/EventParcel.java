/*
 * Carries one event's name, parameters, origin and timestamp, and writes them into a Parcel as
 * fields 2 to 5 inside an object header.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One logged event as it crosses to the measurement service: name, parameters, origin and time.
 */
public final class EventParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = new ParcelCreatorFactory(2);

    public final String name;
    public final ParamHolder params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, ParamHolder params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start value returned here must go to finishObjectHeader once the last field has been
        // written.
        int start = TempData.beginObjectHeader(20293, dest);
        TempData.writeString(dest, 2, this.name);
        // When params is null, null is passed to writeBundle and toBundle is not called.
        TempData.writeBundle(dest, 3, this.params == null ? null : this.params.toBundle());
        TempData.writeString(dest, 4, this.origin);
        TempData.writeLong(dest, 5, this.timestamp);
        TempData.finishObjectHeader(start, dest);
    }

    @Override
    public final String toString() {
        // The timestamp is left out of this text.
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params;
    }
}
