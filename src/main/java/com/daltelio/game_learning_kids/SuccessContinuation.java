package com.daltelio.game_learning_kids;

/**
 * Runs after a task succeeded, with its result, and gives the task the chain continues with.
 */
public interface SuccessContinuation {
    PendingResultSource continueWith(Object result);
}
