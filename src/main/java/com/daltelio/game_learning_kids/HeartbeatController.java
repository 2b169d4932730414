package com.daltelio.game_learning_kids;

/**
 * Records heartbeats in the background and hands them out as a request header.
 */
public interface HeartbeatController {
    /** The stored heartbeats as a header value; they are cleared once read. */
    PendingResultSource fetchData();

    /** Stores today's heartbeat when anyone listens for them. */
    void refreshIfNeeded();
}
