/*
 * Immutable holder exposing a single TimeRange through a public final field.
 */
package com.daltelio.game_learning_kids;

/** Holds a {@link TimeRange}. */
public final class ObjectHolder {
  public final TimeRange holder;

  public ObjectHolder(TimeRange timeRange) {
    this.holder = timeRange;
  }
}
