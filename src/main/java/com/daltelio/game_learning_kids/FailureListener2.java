package com.daltelio.game_learning_kids;

// Listener interface for failure conditions.
public interface FailureListener2 {
  /**
   * Receives the exception that describes the failure condition.
   */
  void onFailure(Exception e);
}
