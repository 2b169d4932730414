package com.daltelio.game_learning_kids;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task whose outcome is set once: a result, an exception or cancellation. Listeners added
 * before completion are queued and run, each on its executor, when the outcome is set; listeners
 * added after completion run at once. The cancelled flag goes by two names, canceled and
 * cancelled, which always agree.
 */
public class PendingResultSource extends TaskBase {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public volatile boolean canceled;
    public volatile boolean cancelled;
    public Object result;
    public Exception exception;

    /**
     * Listeners waiting for the outcome, run in the order they were added.
     */
    public static final class ListenerQueue {
        public final Object lock = new Object();
        public ArrayDeque queue;
        public boolean flushing;

        public void add(ResultCallback listener) {
            synchronized (this.lock) {
                if (this.queue == null) {
                    this.queue = new ArrayDeque();
                }
                this.queue.add(listener);
            }
        }

        /**
         * Hands the finished task to each queued listener once.
         */
        public void flush(TaskBase task) {
            synchronized (this.lock) {
                if (this.queue == null || this.flushing) {
                    return;
                }
                this.flushing = true;
            }
            while (true) {
                ResultCallback listener;
                synchronized (this.lock) {
                    listener = (ResultCallback) this.queue.poll();
                    if (listener == null) {
                        this.flushing = false;
                        return;
                    }
                }
                listener.onError(task);
            }
        }
    }

    private void flushIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.listenerQueue.flush(this);
    }

    private PendingResultSource listen(ResultCallback listener) {
        this.listenerQueue.add(listener);
        flushIfComplete();
        return this;
    }

    @Override
    public PendingResultSource addOnCanceledListener(Executor executor, FailureListener2 listener) {
        return listen(new TaskListenerAdapter(executor, listener));
    }

    @Override
    public PendingResultSource addOnCompleteListener(Executor executor, ResultCallback10 listener) {
        return listen(new TaskListenerAdapter(executor, listener));
    }

    @Override
    public PendingResultSource addOnFailureListener(Executor executor, OnCompleteCallback listener) {
        return listen(new TaskListenerAdapter(executor, listener));
    }

    @Override
    public PendingResultSource addOnSuccessListener(Executor executor, Callback listener) {
        return listen(new TaskListenerAdapter(executor, listener));
    }

    /**
     * A task that completes with the task the continuation starts after this one succeeds.
     */
    @Override
    public PendingResultSource addOnProgressListener(Executor executor, SuccessContinuation continuation) {
        PendingResultSource next = new PendingResultSource();
        listen(new TaskListenerAdapter(executor, continuation, next));
        return next;
    }

    /**
     * A task that completes with what continuation returns for this one.
     */
    @Override
    public PendingResultSource continueWith(Executor executor, Continuation continuation) {
        PendingResultSource next = new PendingResultSource();
        listen(new MultiCallbackTask(executor, continuation, next, 0));
        return next;
    }

    /**
     * A task that completes like the task continuation returns for this one.
     */
    @Override
    public PendingResultSource continueWithTask(Executor executor, Continuation continuation) {
        PendingResultSource next = new PendingResultSource();
        listen(new MultiCallbackTask(executor, continuation, next, 1));
        return next;
    }

    public PendingResultSource addListener(Executor executor, Continuation continuation) {
        return continueWith(executor, continuation);
    }

    @Override
    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * The result; throws if the task has not finished, was cancelled or failed.
     */
    @Override
    public Object getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public boolean hasError() {
        return getException() != null;
    }

    public String getErrorMessage() {
        Exception e = getException();
        return e == null ? null : e.getMessage();
    }

    public void setResult(Object result) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.result = result;
        }
        this.listenerQueue.flush(this);
    }

    public void setException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = e;
        }
        this.listenerQueue.flush(this);
    }

    /**
     * Cancels the task unless it already finished; returns whether it did.
     */
    public boolean setCanceled() {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.canceled = true;
            this.cancelled = true;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    public void cancel() {
        setCanceled();
    }

    private void checkNotComplete() {
        if (this.complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
