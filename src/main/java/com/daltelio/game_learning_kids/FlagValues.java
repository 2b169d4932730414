package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the timestamp flags.
 */
public interface FlagValues {
}
