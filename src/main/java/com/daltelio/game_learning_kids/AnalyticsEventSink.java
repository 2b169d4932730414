package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Records an analytics event: its parameters, origin and name.
 */
public interface AnalyticsEventSink {
    void logEvent(Bundle params, String origin, String name);
}
