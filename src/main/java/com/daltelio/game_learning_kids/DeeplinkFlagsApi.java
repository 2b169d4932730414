package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the deep link flag.
 */
public interface DeeplinkFlagsApi {
}
