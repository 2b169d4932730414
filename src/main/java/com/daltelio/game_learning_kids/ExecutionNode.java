package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/** Linked-list node pairing a task with the executor that runs it. */
public final class ExecutionNode {
    /**
     * Shared node with null task and executor. Its next field stays writable.
     */
    public static final ExecutionNode SENTINEL = new ExecutionNode(null, null);

    public ExecutionNode next;
    public final Executor executor;
    public final Runnable task;

    public ExecutionNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
