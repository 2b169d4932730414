package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the global parameter flags.
 */
public interface FlagProvider2 {
}
