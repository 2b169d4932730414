/*
 * Callbacks for a connection becoming ready with a Bundle, or suspended with an int cause.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public interface ConnectionStateListener {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
