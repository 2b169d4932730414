/*
 * Pairs a listener callback with the Executor it runs on. Equality and hashing use only the
 * listener, so two registrations of the same listener with different executors count as one in a
 * set or map.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

public final class ListenerRegistration {

  public final ListenerCallback listener;
  public final Executor executor;

  public ListenerRegistration(ListenerCallback listener, Executor executor) {
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ListenerRegistration) {
      // listener must be non-null, since equals and hashCode call it directly.
      return listener.equals(((ListenerRegistration)obj).listener);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return listener.hashCode();
  }
}
