package com.daltelio.game_learning_kids;

/**
 * Told when a client connects to its service, and when the connection is suspended.
 */
public interface ConnectionStateCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
