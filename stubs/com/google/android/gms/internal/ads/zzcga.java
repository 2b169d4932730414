package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A settable future.
public class zzcga implements zzfvj {
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;

    /** Completes the future with a value; false when it was already complete. */
    public boolean zzd(Object result) {
        return complete(result, null, false);
    }

    /** Completes the future with a value, as zzd does; false when it was already complete. */
    public boolean zze(Object result) {
        return zzd(result);
    }

    /** Completes the future with a failure; false when it was already complete. */
    public boolean zze(Throwable error) {
        return complete(null, error, false);
    }

    private boolean complete(Object result, Throwable error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = result;
            failure = error;
            lock.notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void zzc(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (lock) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                lock.wait();
            }
            return result();
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return result();
        }
    }

    private Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
