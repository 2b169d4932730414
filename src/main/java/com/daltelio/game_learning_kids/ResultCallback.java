package com.daltelio.game_learning_kids;

/**
 * Completion contract; onError receives the failed TaskBase instead of an exception.
 */
public interface ResultCallback {
    void onComplete();

    void onError(TaskBase errorResponse);

    /** A result handed over from a background thread: a task goes to onError, which tells the listener by its state; anything else completes. */
    default void handleResult(Object result) {
        if (result instanceof TaskBase) {
            onError((TaskBase) result);
        } else {
            onComplete();
        }
    }
}
