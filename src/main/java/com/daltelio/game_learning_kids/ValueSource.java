package com.daltelio.game_learning_kids;

/**
 * A set of values that subclasses of BaseFieldSet describe.
 */
public interface ValueSource {
}
