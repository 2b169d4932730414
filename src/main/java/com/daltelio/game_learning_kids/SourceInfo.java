/*
 * Carries a connection's telemetry settings across a Parcel: writeToParcel puts the five fields
 * inside one object header, each under its own field number, and CREATOR is the matching
 * Parcelable creator for reading them back. The fields are final and set only in the constructor.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The root telemetry settings of a connection: version, whether method calls and their timing
 * are reported, the batch period and the most calls in a batch.
 */
public final class SourceInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SourceInfo> CREATOR = new ParcelableCreator2(31);
    public final int version;
    public final boolean methodInvocationEnabled;
    public final boolean methodTimingEnabled;
    public final int batchPeriodMillis;
    public final int maxCallsInBatch;

    public SourceInfo(int version, boolean methodInvocationEnabled, boolean methodTimingEnabled, int batchPeriodMillis, int maxCallsInBatch) {
        this.version = version;
        this.methodInvocationEnabled = methodInvocationEnabled;
        this.methodTimingEnabled = methodTimingEnabled;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxCallsInBatch = maxCallsInBatch;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns a start position that finishObjectHeader takes back once every
        // field is written, so the two calls must bracket all the field writes.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        // Field numbers 1 to 5 tag the values in order, and the reading side must use the same
        // numbers for each field.
        ParcelWriter.writeInt(dest, 1, version);
        ParcelWriter.writeBoolean(dest, 2, methodInvocationEnabled);
        ParcelWriter.writeBoolean(dest, 3, methodTimingEnabled);
        ParcelWriter.writeInt(dest, 4, batchPeriodMillis);
        ParcelWriter.writeInt(dest, 5, maxCallsInBatch);
        ParcelWriter.finishObjectHeader(start, dest);
    }
}
