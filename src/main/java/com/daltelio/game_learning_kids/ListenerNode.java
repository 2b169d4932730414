package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/** One listener of a future and the executor it runs on; TOMBSTONE marks a completed future's list. */
public final class ListenerNode {
    public static final ListenerNode TOMBSTONE = new ListenerNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
