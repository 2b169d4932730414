package com.daltelio.game_learning_kids;

/**
 * A byte string as the string lists hold raw values.
 */
public abstract class ByteString2 extends Preconditions2 {
}
