package com.daltelio.game_learning_kids;

/**
 * The task of a step a session's worker runs.
 */
public class TaskResultImpl extends PendingResultSource {
}
