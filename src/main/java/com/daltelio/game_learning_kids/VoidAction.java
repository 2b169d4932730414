/*
 * A callback taking no arguments and returning nothing, run through run.
 */
package com.daltelio.game_learning_kids;

public interface VoidAction {
    void run();
}
