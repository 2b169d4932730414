package com.daltelio.game_learning_kids;

import java.util.concurrent.locks.LockSupport;

/** A thread waiting in a future's get(); TOMBSTONE marks a completed future's list. */
public final class WaiterNode {
    public static final WaiterNode TOMBSTONE = new WaiterNode(false);

    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode(boolean unused) {
    }

    /** A node for the calling thread. */
    public WaiterNode() {
        AbstractFuture.helper.setThread(this, Thread.currentThread());
    }

    public final void setNext(WaiterNode next) {
        AbstractFuture.helper.setNext(this, next);
    }

    /** Wakes the waiting thread, once. */
    public final void unpark() {
        Thread waiting = this.thread;
        if (waiting != null) {
            this.thread = null;
            LockSupport.unpark(waiting);
        }
    }
}
