package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Told when a service connection is up, and when it is suspended (with the cause).
 */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
