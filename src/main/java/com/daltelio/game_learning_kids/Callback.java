/*
 * A single action with no arguments and no result, run on demand through run().
 */
package com.daltelio.game_learning_kids;

public interface Callback {
    void run();
}
