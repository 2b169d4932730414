package com.daltelio.game_learning_kids;

/**
 * Publishes the events of a Firebase app to its subscribers.
 */
public interface Callback3 {
}
