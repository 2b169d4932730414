/*
 * Adapts task callbacks to a stored listener, with behaviour chosen by a kind code fixed by the
 * constructor. Kinds 0 to 3 wrap a listener guarded by a private monitor; kind 4 wraps a
 * PendingResultSource and uses the continuation object as its monitor. onError checks the task's
 * state and, while the listener is still set, posts a TaskDispatcher or InitRunnable to the
 * executor; onComplete clears the listener so later notifications are dropped. onFailure, onResult
 * and run forward to the listener as a PendingResultSource.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter implements ResultCallback, ResultCallback10, FailureListener2, Callback {

    public final int kind;
    public final Executor executor;
    public final Object lock;
    public Object listener;

    /**
     * Kind 4: the continuation doubles as the monitor, and listener is the PendingResultSource
     * that onFailure, onResult and run feed.
     */
    public TaskListenerAdapter(Executor executor, SuccessContinuation continuation, PendingResultSource taskImpl) {
        this.kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.listener = taskImpl;
    }

    public TaskListenerAdapter(Executor executor, Callback successContinuation) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = successContinuation;
    }

    public TaskListenerAdapter(Executor executor, OnCompleteCallback progressListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = progressListener;
    }

    public TaskListenerAdapter(Executor executor, FailureListener2 progressListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = progressListener;
    }

    public TaskListenerAdapter(Executor executor, ResultCallback10 progressListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = progressListener;
    }

    private final void dropListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    private final void forgetListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    /**
     * The null check runs under the lock so a clear by onComplete on another thread is seen, but
     * the dispatch itself runs outside it on the executor.
     */
    private final void notifyCanceled(TaskBase successContinuation) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaskDispatcher(15, this, successContinuation));
    }

    /**
     * Dispatches only for a task that is neither successful nor canceled; the canceled flag is
     * read by casting the task to PendingResultSource.
     */
    private final void notifyFailure(TaskBase successContinuation) {
        if (successContinuation.isSuccessful()) {
            return;
        }
        if (((PendingResultSource) successContinuation).canceled) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new TaskDispatcher(16, this, successContinuation));
    }

    private final void notifySuccess(TaskBase successContinuation) {
        if (successContinuation.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new TaskDispatcher(17, this, successContinuation));
        }
    }

    private final void releaseListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    /**
     * Kinds 0 to 3 clear the listener, which silences every later listener-checked dispatch; kind
     * 4 has no completion behaviour and throws.
     */
    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0 -> {
                synchronized (this.lock) {
                    this.listener = null;
                }
            }
            case 1 -> releaseListener();
            case 3 -> dropListener();
            case 2 -> forgetListener();
            default -> throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onError(TaskBase task) {
        switch (this.kind) {
            case 1 -> {
                notifyCanceled(task);
                return;
            }
            case 2 -> {
                notifyFailure(task);
                return;
            }
            case 3 -> {
                notifySuccess(task);
                return;
            }
            // Kind 0 acts only on a canceled task, posting an InitRunnable while the listener is
            // set; other outcomes are ignored.
            case 0 -> {
                if (((PendingResultSource) task).canceled) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new InitRunnable(this, 27));
                }
            }
            // Kind 4 posts its dispatcher without checking the listener or the task's outcome.
            default -> {
                executor.execute(new TaskDispatcher(18, this, task));
            }
        }
    }

    /**
     * Assumes listener is a PendingResultSource, as the kind-4 constructor sets it.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((PendingResultSource) this.listener).setException(exception);
    }

    @Override
    public final void onResult(Object object) {
        ((PendingResultSource) this.listener).setResult(object);
    }

    @Override
    public final void run() {
        ((PendingResultSource) this.listener).setCanceled();
    }
}
