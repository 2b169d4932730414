/*
 * Adapter that implements several callback interfaces over one PendingResultSource: results go to
 * setResult, failures to setException, and run() cancels the source. onError hands the failed task
 * to the executor inside a TaskDispatcher whose code depends on mode, 13 for mode 0 and 14
 * otherwise. onComplete always throws UnsupportedOperationException, whatever the mode.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

public final class MultiCallbackTask implements ResultCallback, ResultCallback10, FailureListener2, Callback {
    /**
     * Chooses the dispatcher code in onError; it has no effect on the other methods.
     */
    public final int mode;
    public final Executor executor;
    public final Continuation task;
    public final PendingResultSource taskSource;

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onError(TaskBase taskBase) {
        int i = this.mode;
        Executor executor = this.executor;
        switch (i) {
            case 0:
                executor.execute(new TaskDispatcher(13, this, taskBase));
                return;
            default:
                executor.execute(new TaskDispatcher(14, this, taskBase));
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        this.taskSource.setResult(obj);
    }

    @Override
    public final void run() {
        this.taskSource.cancel();
    }

    public MultiCallbackTask(Executor executor, Continuation continuation, PendingResultSource pendingResultSource, int i) {
        this.mode = i;
        this.executor = executor;
        this.task = continuation;
        this.taskSource = pendingResultSource;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.taskSource.setException(exc);
    }
}
