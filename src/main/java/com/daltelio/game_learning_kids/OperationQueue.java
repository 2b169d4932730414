package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/** The fragment view changes of one container: those waiting (pending) and those being applied (running). */
public final class OperationQueue {
    public final ArrayList pending = new ArrayList();
    public final ArrayList running = new ArrayList();

    /** Queues operation; it is applied when the queue's owner runs it. */
    public final void enqueue(QueuedOperation operation) {
        synchronized (this.pending) {
            this.pending.add(operation);
        }
    }
}
