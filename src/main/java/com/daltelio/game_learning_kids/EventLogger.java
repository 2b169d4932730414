package com.daltelio.game_learning_kids;

import android.os.Bundle;

public interface EventLogger {
    /**
     * Argument order is value, params, name, origin.
     */
    void logEvent(long value, Bundle params, String name, String origin);
}
