package com.daltelio.game_learning_kids;

/** Runs a step of the event store inside its critical section (one transaction) and returns its result. */
public interface TrackedTransaction {
    Object addCallback(SqlFunction criticalSection);
}
