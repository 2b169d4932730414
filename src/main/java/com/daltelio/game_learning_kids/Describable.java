package com.daltelio.game_learning_kids;

/**
 * Has a text that describes it, given by toString.
 */
public interface Describable {
}
