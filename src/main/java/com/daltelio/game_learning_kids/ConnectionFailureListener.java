package com.daltelio.game_learning_kids;

/**
 * Told when a client could not connect or sign in.
 */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionOutcome result);
}
