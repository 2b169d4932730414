package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/** Holds the dispatcher (executor) that coroutine-style work is sent to. */
public abstract class DispatcherHolder {
    public final Executor dispatcher;

    public DispatcherHolder(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void dispatch(Runnable block) {
        this.dispatcher.execute(block);
    }
}
