package com.daltelio.game_learning_kids;

/**
 * A store that hears when its service connection fails.
 */
public interface Store {
    void onConnectionFailed(ConnectionStatus status);
}
