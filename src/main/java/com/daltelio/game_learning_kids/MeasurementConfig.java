package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the measurement config flags.
 */
public interface MeasurementConfig extends FlagProvider {
}
