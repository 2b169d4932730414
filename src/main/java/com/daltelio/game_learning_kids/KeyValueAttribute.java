package com.daltelio.game_learning_kids;

/**
 * Base type of a named attribute with a value.
 */
public abstract class KeyValueAttribute {
}
