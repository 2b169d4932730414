/*
 * One creator shared by eleven saved-state types, with kind choosing the type: 0 to 9 map to fixed
 * classes and any other value falls to SavedStateJ. createFromParcel rebuilds the instance from
 * the parcel, the ClassLoaderCreator overload passes its loader through while the one-argument
 * form passes null, and newArray returns an array of the matching element type. The three switches
 * must stay aligned case by case, or a parcel written as one type is read back as another.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
  public final int kind;

  public ParcelableCreator(int kind) {
    this.kind = kind;
  }

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    switch (this.kind) {
      case 0:
        return new SavedStateA(parcel, null);
      case 1:
        return new SavedState(parcel, null);
      case 2:
        return new SparseArraySavedState(parcel, null);
      case 3:
        // Kind 3 consumes the superState slot and requires it to be null, then returns the shared
        // SavedStateBase.EMPTY_STATE rather than a new object; a non-null superState throws
        // IllegalStateException.
        if (parcel.readParcelable(null) != null) {
          throw new IllegalStateException("superState must be null");
        }
        return SavedStateBase.EMPTY_STATE;
      case 4:
        return new ProgressSavedState(parcel, null);
      case 5:
        return new PatternSavedState(parcel, null);
      case 6:
        return new PagerSavedState(parcel, null);
      case 7:
        return new SavedStateG(parcel, null);
      case 8:
        return new SavedBooleanState(parcel, null);
      case 9:
        return new SavedStateI(parcel, null);
      default:
        return new SavedStateJ(parcel, null);
    }
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int size) {
    // Element type follows the same kind mapping, e.g. kind 4 gives ProgressSavedState[size]; kind
    // 3 gives SavedStateBase[] because its instance is EMPTY_STATE.
    switch (this.kind) {
      case 0:
        return new SavedStateA[size];
      case 1:
        return new SavedState[size];
      case 2:
        return new SparseArraySavedState[size];
      case 3:
        return new SavedStateBase[size];
      case 4:
        return new ProgressSavedState[size];
      case 5:
        return new PatternSavedState[size];
      case 6:
        return new PagerSavedState[size];
      case 7:
        return new SavedStateG[size];
      case 8:
        return new SavedBooleanState[size];
      case 9:
        return new SavedStateI[size];
      default:
        return new SavedStateJ[size];
    }
  }

  @Override // android.os.Parcelable.ClassLoaderCreator
  public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
    switch (this.kind) {
      case 0:
        return new SavedStateA(parcel, classLoader);
      case 1:
        return new SavedState(parcel, classLoader);
      case 2:
        return new SparseArraySavedState(parcel, classLoader);
      case 3:
        if (parcel.readParcelable(classLoader) != null) {
          throw new IllegalStateException("superState must be null");
        }
        return SavedStateBase.EMPTY_STATE;
      case 4:
        return new ProgressSavedState(parcel, classLoader);
      case 5:
        return new PatternSavedState(parcel, classLoader);
      case 6:
        return new PagerSavedState(parcel, classLoader);
      case 7:
        return new SavedStateG(parcel, classLoader);
      case 8:
        return new SavedBooleanState(parcel, classLoader);
      case 9:
        return new SavedStateI(parcel, classLoader);
      default:
        return new SavedStateJ(parcel, classLoader);
    }
  }
}
