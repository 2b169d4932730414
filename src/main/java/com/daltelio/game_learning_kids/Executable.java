/*
 * Single-method callback interface for running an action without arguments or result.
 */
package com.daltelio.game_learning_kids;

public interface Executable {
    void execute();
}
