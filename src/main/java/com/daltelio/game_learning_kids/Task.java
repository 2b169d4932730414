package com.daltelio.game_learning_kids;

/**
 * Single-method callback; execute() takes no input and returns nothing.
 */
public interface Task {
  void execute();
}
