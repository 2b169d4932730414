/*
 * Holds a record of three strings, three longs, a flag, a UserAttributeParcel and three
 * EventParcel values, and writes them into a Parcel as one object whose fields each carry a
 * numeric id. A copy constructor and a full constructor fill the same eleven fields. writeToParcel
 * emits the fields between a header begin call and a header finish call, and CREATOR is the
 * Parcelable.Creator that Android uses to rebuild instances.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord2 extends AbstractParcelableBase {
    /**
     * Android looks up this static field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<ParcelableRecord2> CREATOR = new ParcelCreatorFactory(21);

    public final EventParcel start;
    public String title;
    public String subtitle;
    public UserAttributeParcel location;
    public long timestamp;
    public boolean enabled;
    public String tag;
    public EventParcel end;
    public long duration;
    public final long expiry;
    public final EventParcel extra;

    /**
     * Shallow copy: the source's strings and parcelable objects are shared, not duplicated. The
     * source must be non-null.
     */
    public ParcelableRecord2(ParcelableRecord2 event) {
        Preconditions.checkNotNull(event);
        this.title = event.title;
        this.subtitle = event.subtitle;
        this.location = event.location;
        this.timestamp = event.timestamp;
        this.enabled = event.enabled;
        this.tag = event.tag;
        this.start = event.start;
        this.duration = event.duration;
        this.end = event.end;
        this.expiry = event.expiry;
        this.extra = event.extra;
    }

    public ParcelableRecord2(String title, String subtitle, UserAttributeParcel location, long timestamp, boolean enabled, String tag, EventParcel start, long duration, EventParcel end, long expiry, EventParcel extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.location = location;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.tag = tag;
        this.start = start;
        this.duration = duration;
        this.end = end;
        this.expiry = expiry;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header position must be passed to finishObjectHeader after the last field
        // so the header can be completed. Each field is tagged with its own id, from 2 through 12
        // in ascending order.
        int headerStart = TempData.beginObjectHeader(20293, dest);
        TempData.writeString(dest, 2, this.title);
        TempData.writeString(dest, 3, this.subtitle);
        TempData.writeParcelable(dest, 4, this.location, flags);
        TempData.writeLong(dest, 5, this.timestamp);
        TempData.writeBoolean(dest, 6, this.enabled);
        TempData.writeString(dest, 7, this.tag);
        TempData.writeParcelable(dest, 8, this.start, flags);
        TempData.writeLong(dest, 9, this.duration);
        TempData.writeParcelable(dest, 10, this.end, flags);
        TempData.writeLong(dest, 11, this.expiry);
        TempData.writeParcelable(dest, 12, this.extra, flags);
        TempData.finishObjectHeader(headerStart, dest);
    }
}
