/*
 * Lets a caller stop a piece of work and later check whether it was stopped.
 */
package com.daltelio.game_learning_kids;

public interface Cancelable {
  void cancel();

  boolean isCancelled();
}
