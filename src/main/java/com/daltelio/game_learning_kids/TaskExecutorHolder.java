package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/**
 * The executors tasks chain their follow-ups on: listenerExecutor runs them at once, on the thread
 * that finished the task; defaultExecutor runs them on the main thread.
 */
public final class TaskExecutorHolder {
    public static final ListenerExecutor listenerExecutor = new ListenerExecutor();
    public static final Executor defaultExecutor = new MainThreadExecutor2();

    private TaskExecutorHolder() {
    }
}
