/*
 * Runs each task by posting it to the given handler, so tasks run on that handler's thread in the
 * order they were posted.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable task) {
        handler.post(task);
    }
}
