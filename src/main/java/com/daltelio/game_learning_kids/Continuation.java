/*
 * Declares a callback that gets a finished TaskBase and returns a result.
 */
package com.daltelio.game_learning_kids;

public interface Continuation {

    Object then(TaskBase task);
}
