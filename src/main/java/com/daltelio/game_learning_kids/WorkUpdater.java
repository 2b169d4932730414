package com.daltelio.game_learning_kids;

/** Marks the objects that record a running work item's progress. */
public interface WorkUpdater {
}
