package com.daltelio.game_learning_kids;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The base of the settable futures: value is null while pending, then the result (NULL for a
 * null result), a Failure, or an Outcome for a cancellation; a FutureForwarder while it waits on
 * another future. Listeners run once, when the future completes; get() waits for completion.
 */
public abstract class FeatureFlags implements ExtendedFuture {
    /** Cancellations carry their cause; set by the guava.concurrent.generate_cancellation_cause property. */
    public static final boolean DISABLED = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
    /** Stands for a null result, since null means "not done". */
    public static final Object NULL = new Object();
    public static final Helper helper = new Helper();

    public volatile Object value;
    public Listener listeners;

    /** One listener: the task and the executor it runs on. */
    public static final class Listener {
        public final Runnable task;
        public final Executor executor;
        public Listener next;

        public Listener(Runnable task, Executor executor) {
            this.task = task;
            this.executor = executor;
        }
    }

    /** Compare-and-set of a future's value, under the future's lock. */
    public static final class Helper {
        public final boolean casValue(FeatureFlags future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    @Override
    public boolean isDone() {
        Object v = this.value;
        return v != null && !(v instanceof FutureForwarder);
    }

    @Override
    public boolean isCancelled() {
        return this.value instanceof Outcome;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object v = this.value;
        if (v != null && !(v instanceof FutureForwarder)) {
            return false;
        }
        Outcome outcome = DISABLED
                ? new Outcome(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
                : (mayInterruptIfRunning ? Outcome.TRUE_RESULT : Outcome.FALSE_RESULT);
        if (!helper.casValue(this, v, outcome)) {
            return false;
        }
        if (v instanceof FutureForwarder) {
            ((FeatureFlags) ((FutureForwarder) v).future).cancel(mayInterruptIfRunning);
        }
        postComplete(this);
        return true;
    }

    public final void addListener(Runnable task, Executor executor) {
        synchronized (this) {
            if (!isDone()) {
                Listener listener = new Listener(task, executor);
                listener.next = this.listeners;
                this.listeners = listener;
                return;
            }
        }
        executeListener(task, executor);
    }

    private static void executeListener(Runnable task, Executor executor) {
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            java.util.logging.Logger.getLogger(FeatureFlags.class.getName()).log(java.util.logging.Level.SEVERE, "RuntimeException while executing runnable " + task + " with executor " + executor, e);
        }
    }

    /** Wakes the waiters and runs the listeners of a future that has just completed. */
    public static void postComplete(FeatureFlags future) {
        Listener listeners;
        synchronized (future) {
            listeners = future.listeners;
            future.listeners = null;
            future.notifyAll();
        }
        // Listeners were pushed onto the front, so they are run in reverse to keep their order.
        Listener reversed = null;
        while (listeners != null) {
            Listener next = listeners.next;
            listeners.next = reversed;
            reversed = listeners;
            listeners = next;
        }
        for (Listener listener = reversed; listener != null; listener = listener.next) {
            executeListener(listener.task, listener.executor);
        }
    }

    /** The value to store for a completed future: its own value, or its result or failure. */
    public static Object getFutureValue(ExtendedFuture future) {
        if (future instanceof FeatureFlags) {
            Object v = ((FeatureFlags) future).value;
            return v instanceof FutureForwarder ? null : v;
        }
        boolean wasCancelled = future.isCancelled();
        if (!DISABLED && wasCancelled) {
            return Outcome.FALSE_RESULT;
        }
        try {
            boolean interrupted = false;
            Object result;
            while (true) {
                try {
                    result = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Outcome(false, e);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    private static Object getDoneValue(Object v) throws ExecutionException {
        if (v instanceof Outcome) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((Outcome) v).error);
            throw exception;
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL ? null : v;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return getDoneValue(this.value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return getDoneValue(this.value);
    }
}
