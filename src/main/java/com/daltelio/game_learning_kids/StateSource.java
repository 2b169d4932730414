package com.daltelio.game_learning_kids;

/**
 * The state a StateHolder refers to.
 */
public interface StateSource {
}
