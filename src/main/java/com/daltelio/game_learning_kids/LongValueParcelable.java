/*
 * Parcelable wrapper for one long, written as a single long; equality and hashing depend only on
 * that value.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongValueParcelable implements ProxyParcelable {
    /**
     * Android reads this static field to rebuild instances, so its read side must take back
     * exactly the one long written below.
     */
    public static final Parcelable.Creator<LongValueParcelable> CREATOR = new ProgressCreator(1);
    public final long value;

    public LongValueParcelable(long value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongValueParcelable)) {
            return false;
        }
        LongValueParcelable longValueParcelable = (LongValueParcelable) other;
        if (this.value != longValueParcelable.value) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[1];
        objArr[0] = this.value;
        // The value is boxed into a one-element array, giving 31 + Long.hashCode(value); for
        // example, a value of 0 hashes to 31.
        return Arrays.hashCode(objArr);
    }
}
