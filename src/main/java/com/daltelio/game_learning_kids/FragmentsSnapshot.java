/*
 * Carries a list of fragment state bundles through a Parcel so that a screen's fragments can be
 * rebuilt after the process is recreated.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The saved state of a screen's fragments, one bundle per fragment, kept across process death.
 */
public final class FragmentsSnapshot implements Parcelable {
    public final ArrayList states;

    public FragmentsSnapshot(ArrayList states) {
        this.states = states;
    }

    public static final Parcelable.Creator<FragmentsSnapshot> CREATOR = new Parcelable.Creator<FragmentsSnapshot>() {
        @Override
        public FragmentsSnapshot createFromParcel(Parcel source) {
            ArrayList states = new ArrayList();
            // The Bundle class loader lets readList rebuild each element as a Bundle, in the order
            // writeToParcel wrote them.
            source.readList(states, Bundle.class.getClassLoader());
            return new FragmentsSnapshot(states);
        }

        @Override
        public FragmentsSnapshot[] newArray(int size) {
            return new FragmentsSnapshot[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 declares no file descriptors in the parcelled contents.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(states);
    }
}
