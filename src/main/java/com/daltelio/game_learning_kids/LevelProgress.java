/*
 * An immutable record of a level's label, score, stars and attempts that can be passed through a
 * Parcel. writeToParcel writes the fields, and the Parcel constructor reads them back through
 * CREATOR.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class LevelProgress implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Creator<LevelProgress> CREATOR = new ProgressCreator(6);

    public final int attempts;

    public final int score;

    public final int stars;

    public final String label;

    /**
     * Reads in the exact order writeToParcel writes: label, score, stars, attempts. Changing one
     * order without the other silently swaps values, such as score and stars.
     */
    public LevelProgress(Parcel parcel) {
        this.label = parcel.readString();
        this.score = parcel.readInt();
        this.stars = parcel.readInt();
        this.attempts = parcel.readInt();
    }

    public LevelProgress(String name, int score, int stars, int attempts) {
        this.label = name;
        this.score = score;
        this.stars = stars;
        this.attempts = attempts;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeInt(this.score);
        parcel.writeInt(this.stars);
        parcel.writeInt(this.attempts);
    }
}
