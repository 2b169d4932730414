/*
 * Callbacks for a connection being made or suspended, with an int argument.
 */
package com.daltelio.game_learning_kids;

public interface ConnectionCallbacks2 {

    void onConnected();

    void onConnectionSuspended(int i);

}
