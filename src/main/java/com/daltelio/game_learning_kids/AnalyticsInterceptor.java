package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Sees each event before measurement records it: its origin, name, parameters and time.
 */
public interface AnalyticsInterceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestampMillis);
}
