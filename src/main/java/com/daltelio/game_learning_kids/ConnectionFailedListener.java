/*
 * Single callback that receives a ConnectionStatus when a connection fails.
 */
package com.daltelio.game_learning_kids;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionStatus connectionResult);
}
