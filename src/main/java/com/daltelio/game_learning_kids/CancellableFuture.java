package com.daltelio.game_learning_kids;

/** A future that can be cancelled, interrupting its task when asked to. */
public interface CancellableFuture extends ExtendedFuture {
    @Override
    boolean cancel(boolean mayInterruptIfRunning);
}
