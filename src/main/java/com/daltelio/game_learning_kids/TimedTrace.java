/*
 * Pairs a label with a start time taken from SystemClock.elapsedRealtime, which counts
 * milliseconds since boot, including time spent asleep.
 */
package com.daltelio.game_learning_kids;

import android.os.SystemClock;

public final class TimedTrace {
  public final String label;
  public final long startTime;

  public TimedTrace(ComponentFactory clock, String label)  {
    this.label = label;
    ((Clock) clock.getClock()).getClass();
    this.startTime = SystemClock.elapsedRealtime();
  }
}
