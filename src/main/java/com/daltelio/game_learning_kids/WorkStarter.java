package com.daltelio.game_learning_kids;

/**
 * Makes sure queued upload work is scheduled when the transport starts.
 */
public interface WorkStarter {
}
