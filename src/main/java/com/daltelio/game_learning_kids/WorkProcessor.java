package com.daltelio.game_learning_kids;

/** The task executor a progress updater writes through; the same as WorkTaskExecutor. */
public interface WorkProcessor extends WorkTaskExecutor {
}
