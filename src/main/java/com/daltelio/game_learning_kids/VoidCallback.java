/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.daltelio.game_learning_kids;

public interface VoidCallback {
    void execute();
}
