package com.daltelio.game_learning_kids;

/**
 * A listener for the events the measurement service logs; the client wraps it in a binder proxy.
 */
public interface EventCallback extends EventLogger {
}
