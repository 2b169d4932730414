package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task on the main thread, in the order given. */
public abstract class ExecutorBase implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }
}
