package com.daltelio.game_learning_kids;

/**
 * An analytics request that can be started again from scratch.
 */
public class RequestHandle extends ActionExecutor {
    public int attempts;
    public long startedAt;

    public void resetRequest() {
        attempts = 0;
        startedAt = 0L;
    }
}
