package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the boolean flags, as the flags holder hands it out.
 */
public interface BooleanFlagProvider {
}
