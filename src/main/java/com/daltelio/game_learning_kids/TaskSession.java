package com.daltelio.game_learning_kids;

/**
 * A session of work that runs when executed.
 */
public interface TaskSession extends Task {
}
