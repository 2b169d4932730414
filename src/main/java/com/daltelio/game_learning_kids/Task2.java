package com.daltelio.game_learning_kids;

/**
 * What a finished task tells its continuations: how it ended and its result or failure.
 */
public abstract class Task2 {
    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
