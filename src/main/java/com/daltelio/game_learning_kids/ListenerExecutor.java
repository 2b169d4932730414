package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/**
 * Runs a task's follow-up at once on the thread that finished the task.
 */
public final class ListenerExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
