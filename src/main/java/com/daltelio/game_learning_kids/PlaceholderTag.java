package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the remote config flag.
 */
public interface PlaceholderTag {
}
