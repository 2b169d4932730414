package com.daltelio.game_learning_kids;

/**
 * The state of a future that the atomic helper updates: value (null while pending), the
 * listeners to run when it completes, and the threads waiting in get().
 */
public abstract class FutureState implements ExtendedFuture {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;
}
