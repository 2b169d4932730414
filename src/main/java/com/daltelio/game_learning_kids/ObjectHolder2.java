/*
 * Mutable holder for one untyped object reference, read and written directly through its public
 * field.
 */
package com.daltelio.game_learning_kids;

public final class ObjectHolder2 {
    public Object value;
}
