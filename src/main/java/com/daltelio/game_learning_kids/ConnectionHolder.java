package com.daltelio.game_learning_kids;

/**
 * Holds the connection whose settings a SettingsRunnable applies.
 */
public final class ConnectionHolder {
    public final Http2Connection stream;

    public ConnectionHolder(Http2Connection stream) {
        this.stream = stream;
    }
}
