/*
 * Supplies a SqlDatabase through its single getDescriptor method.
 */
package com.daltelio.game_learning_kids;

public interface ValueProvider3 {
    public SqlDatabase getDescriptor();
}
