/*
 * Routes each task by mode: 0 posts it to the handler held in a ValueCallback, 1 wraps it in
 * RunnableWrapper for another Executor, and any other value posts it straight to a Handler.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executor that posts tasks to a handler or hands them to a wrapped executor, depending on mode. */
public final class MainThreadExecutor2 implements Executor {
    public final int mode;

    public final Object target;
    /**
     * Mode 2 with a main-looper handler, so tasks run on the main thread.
     */
    public MainThreadExecutor2() {
        mode = 2;
        target = new MainHandler(Looper.getMainLooper(), 4);
    }

    @Override
    public void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((Handler)((ValueCallback)target).handler).post(runnable);
                break;
            case 1:
                ((Executor)target).execute(new RunnableWrapper(runnable));
                break;
            default:
                ((Handler)target).post(runnable);
                break;
        }
    }

    /**
     * The type of target must match mode, and a mismatch throws ClassCastException only when
     * execute is called.
     */
    public MainThreadExecutor2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
