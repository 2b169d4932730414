package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the audience filter flag.
 */
public interface MeasurementFlagsApi {
}
