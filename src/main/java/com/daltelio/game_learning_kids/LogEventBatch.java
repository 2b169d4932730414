package com.daltelio.game_learning_kids;

/**
 * A batch of log requests sent together.
 */
public class LogEventBatch extends LogRequest {
    public final java.util.List logRequests;

    public LogEventBatch(java.util.List logRequests) {
        this.logRequests = logRequests;
    }
}
