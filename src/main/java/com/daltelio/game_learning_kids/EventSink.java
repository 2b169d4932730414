package com.daltelio.game_learning_kids;

/**
 * A log channel of one level: a message with up to three arguments.
 */
public interface EventSink {
    void record(String message);

    void record(Object arg, String message);

    void record(Object arg1, String message, Object arg2);

    void record(String message, Object arg1, Object arg2, Object arg3);
}
