package com.daltelio.game_learning_kids;

/**
 * Completion contract; onError receives the failed TaskBase instead of an exception.
 */
public interface ResultCallback {
    void onComplete();

    void onError(TaskBase errorResponse);
}
