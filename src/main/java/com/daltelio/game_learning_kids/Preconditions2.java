package com.daltelio.game_learning_kids;

/**
 * A byte string as the unknown-field sets and writers hold length-delimited values.
 */
public abstract class Preconditions2 extends ByteStringBase {
}
