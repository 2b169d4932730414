package com.daltelio.game_learning_kids;

/**
 * Schedules the upload work of a transport context.
 */
public interface WorkPlanner {
}
