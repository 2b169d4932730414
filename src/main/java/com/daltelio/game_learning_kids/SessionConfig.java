package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * An executor the image loader runs one kind of work on (source, disk cache or animation).
 */
public final class SessionConfig implements Executor {
    public final String name;
    public final ExecutorService delegate;

    public SessionConfig(String name, ExecutorService delegate) {
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
