package com.daltelio.game_learning_kids;

import android.os.Parcelable;

/**
 * Parcelable type with a shared stand-in string for null values.
 */
public interface SafeParcelable extends Parcelable {
  /** String value standing in for null. */
  public static final String NULL =
      "SAFE_PARCELABLE_NULL_STRING";
}
