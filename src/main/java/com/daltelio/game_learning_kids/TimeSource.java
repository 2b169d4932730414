package com.daltelio.game_learning_kids;

/**
 * A clock: the current time in milliseconds.
 */
public interface TimeSource {
    long getTime();
}
