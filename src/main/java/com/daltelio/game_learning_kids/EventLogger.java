package com.daltelio.game_learning_kids;

import android.os.Bundle;

public interface EventLogger {
    /**
     * Argument order is time, params, origin, name (e.g. "auto", "_s").
     */
    void logEvent(long value, Bundle params, String origin, String name);

    /**
     * Sets a user property (e.g. "_sid", the session id) from the given origin at the given time.
     */
    void recordSession(long timestamp, Object value, String origin, String name);
}
