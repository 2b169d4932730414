package com.daltelio.game_learning_kids;

/**
 * Runs work on the event store under its lock.
 */
public interface SyncGuard {
}
