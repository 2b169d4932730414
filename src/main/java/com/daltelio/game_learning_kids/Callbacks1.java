package com.daltelio.game_learning_kids;

/**
 * The callbacks a background result is handed to on the caller's thread.
 */
public interface Callbacks1 {
}
