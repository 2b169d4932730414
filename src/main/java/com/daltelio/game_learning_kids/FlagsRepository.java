package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the boolean flags, as the flag readers cast it.
 */
public interface FlagsRepository {
}
