package com.daltelio.game_learning_kids;

/**
 * Decides what an HTTP/2 connection does with a stream the peer opens.
 */
public abstract class ConnectionState {
    public abstract void handleRefusedStream(ConnectionStream stream);
}
