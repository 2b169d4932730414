package com.daltelio.game_learning_kids;

/** A future completed from outside: setValue wins only when the future is still pending. */
public interface TaskCompleter extends ExtendedFuture {
    boolean setValue(Object value);
}
