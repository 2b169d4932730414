package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the boolean flags, as the flags holder checks it.
 */
public interface AnalyticsConfig {
}
