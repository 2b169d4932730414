package com.daltelio.game_learning_kids;

/**
 * Tells whether a heartbeat is due for the current day.
 */
public interface HeartbeatInfo {
    /** 1 when no heartbeat is due, 3 when one was due (and is now consumed). */
    int tryConsume();
}
