/*
 * Holds an ApiRequest; the constructor stores it unchanged in the public delegate field.
 */
package com.daltelio.game_learning_kids;

/** Wraps an {@link ApiRequest}. */
public final class DelegatingWrapper implements ApiComponent {
  public final ApiRequest delegate;

  public DelegatingWrapper(ApiRequest batchedChartEvents) {
    this.delegate = batchedChartEvents;
  }
}
