package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the click identifier flag.
 */
public interface FlagGroup {
}
