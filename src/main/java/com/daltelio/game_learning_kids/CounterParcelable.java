/*
 * Parcelable holding count, level and unlocked. writeToParcel writes them as three ints in that
 * order, with unlocked as 1 or 0, and the Parcel constructor must read them back in the same
 * order.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class CounterParcelable implements Parcelable {

  public int count;
  public int level;
  public boolean unlocked;

  public CounterParcelable() {
  }

  public CounterParcelable(CounterParcelable original) {
    this.count = original.count;
    this.level = original.level;
    this.unlocked = original.unlocked;
  }

  public CounterParcelable(Parcel parcel) {
    count = parcel.readInt();
    level = parcel.readInt();
    // Any stored value other than 1 reads back as false.
    unlocked = parcel.readInt() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeInt(level);
    parcel.writeInt(unlocked ? 1 : 0);
  }

  public static final Creator<CounterParcelable> CREATOR = new ParcelableCreator2(8);
}
