package com.daltelio.game_learning_kids;

/**
 * Holds the connection whose settings a SettingsRunnable applies.
 */
public final class ConnectionHolder {
    public final Http2Stream3 stream;

    public ConnectionHolder(Http2Stream3 stream) {
        this.stream = stream;
    }
}
