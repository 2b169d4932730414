package com.daltelio.game_learning_kids;

/**
 * Runs when a task completes and gives the result of the next step.
 */
public interface TaskContinuation {
    Object then(Task2 task) throws Exception;
}
