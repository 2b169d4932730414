package com.daltelio.game_learning_kids;

/**
 * Told when a unit of work has finished, and whether it needs to run again.
 */
public interface ExecutionListener {
    void deliver(GenerationalWorkId id, boolean needsReschedule);
}
