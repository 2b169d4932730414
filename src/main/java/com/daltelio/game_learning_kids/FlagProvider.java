package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the measurement config flags, as the memoized supplier hands it out.
 */
public interface FlagProvider {
}
