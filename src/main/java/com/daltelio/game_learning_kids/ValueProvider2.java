/*
 * Supplies an Object on demand through one method that takes no arguments.
 */
package com.daltelio.game_learning_kids;

public interface ValueProvider2 {
    public Object provide();
}
