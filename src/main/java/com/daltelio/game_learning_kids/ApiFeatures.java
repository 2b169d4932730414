package com.daltelio.game_learning_kids;

/**
 * The features an API request may require of Google Play services.
 */
public abstract class ApiFeatures {
    public static final VersionInfo CLIENT_TELEMETRY = new VersionInfo(-1, 1L, "CLIENT_TELEMETRY");
}
