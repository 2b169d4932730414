package com.daltelio.game_learning_kids;

/**
 * Single-method callback; execute() takes no input and returns nothing.
 */
public interface Task {
  void execute();

  /** Told when a deferred value arrives: runs the task. */
  default void onResult(ParseResult result) {
    execute();
  }
}
