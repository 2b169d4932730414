package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Two jobs, by kind:
 * <ul>
 * <li>5: the process-wide pool of background threads (SharedInstances.threadPool).</li>
 * <li>12: the second step of expedited work before API 31: once the worker's foreground info has
 * arrived in the future, the work's result follows the foreground update it starts; a missing
 * info or any failure fails the result.</li>
 * </ul>
 */
public final class IndexedTask implements Executor, Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final ExecutorService pool;

    public IndexedTask(int kind) {
        this.kind = kind;
        this.target = null;
        this.argument = null;
        this.pool = Executors.newCachedThreadPool();
    }

    public IndexedTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.pool = null;
    }

    @Override
    public final void execute(Runnable runnable) {
        pool.execute(new RunnableWrapper(runnable));
    }

    @Override
    public final void run() {
        WorkForegroundRunnable runnable = (WorkForegroundRunnable) target;
        SettableFuture future = (SettableFuture) argument;
        try {
            Object foregroundInfo = future.get();
            if (foregroundInfo == null) {
                throw new IllegalStateException("Worker was marked important but did not provide ForegroundInfo");
            }
            runnable.result.setFuture(runnable.foregroundUpdater.setForegroundAsync(runnable.context, runnable.workSpec, foregroundInfo));
        } catch (Throwable t) {
            runnable.result.setException(t);
        }
    }
}
