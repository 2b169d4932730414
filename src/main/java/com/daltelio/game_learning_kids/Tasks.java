/*
 * Hands out tasks that already hold a given result, for code that expects a task.
 */
package com.daltelio.game_learning_kids;

/**
 * Ready-made tasks.
 */
public final class Tasks {
    private Tasks() {
    }

    public static PendingResultSource forResult(Object result) {
        PendingResultSource task = new PendingResultSource();
        // The result is set before returning, so callers never see this task pending.
        task.setResult(result);
        return task;
    }
}
