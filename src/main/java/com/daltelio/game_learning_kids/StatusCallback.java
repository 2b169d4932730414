package com.daltelio.game_learning_kids;

/** Told the result of a service connection. */
public interface StatusCallback {
    void onResult(ConnectionStatus result);
}
