package com.daltelio.game_learning_kids;

/**
 * A flag reader: each implementation returns the current value of one configuration flag through
 * one of the Supplier calls.
 */
public interface ValueProvider extends Supplier {
}
