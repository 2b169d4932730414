/*
 * Declares a single no-argument callback that callers run through execute.
 */
package com.daltelio.game_learning_kids;

public interface Action {
    void execute();
}
