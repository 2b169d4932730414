package com.daltelio.game_learning_kids;

/**
 * What a client of a service does when its connection is up or suspended.
 */
public interface ConnectionHandler {
    void onConnected();

    void onConnectionSuspended(int cause);
}
