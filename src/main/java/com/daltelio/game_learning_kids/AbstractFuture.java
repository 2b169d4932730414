/*
 * A one-shot future whose whole state sits in three fields that change only by compare-and-set
 * through helper: value, a stack of waiting threads and a stack of listeners. A completer (set,
 * cancel, or postComplete for a follower) wins the race for value. postComplete then swaps both
 * stacks for their TOMBSTONE nodes, unparks every waiting thread and runs each listener. get parks
 * its thread on a waiter node until value holds a final result, and getDoneValue turns that result
 * into a return value or an exception. A TOMBSTONE head tells late callers of get or addListener
 * that completion has begun, so they read value or run the listener at once.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A future completed once, from outside: by a value (set), a failure (a Failure value), a
 * cancellation (an Outcome value) or by following another future (a FutureForwarder value until
 * that one completes). value is null while pending; NULL stands for a null result. Listeners run
 * once, on their executors, when it completes; get() waits for it.
 */
public abstract class AbstractFuture extends FutureState implements BaseFuture, CancellableFuture, TaskCompleter {
    /** With this on, a cancellation keeps a CancellationException with the stack of cancel(). */
    public static final boolean DISABLED = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
    /**
     * Marks a completed null result, so that value is null only while pending; getDoneValue maps
     * it back to null.
     */
    public static final Object NULL = new Object();
    public static final Logger log = Logger.getLogger(AbstractFuture.class.getName());
    /**
     * Below this many nanoseconds left, a timed get spins on value instead of parking.
     */
    public static final long SPIN_THRESHOLD_NANOS = 1000L;
    /**
     * One compare-and-set updater per mutable field: a waiter's thread and next link, and this
     * future's waiters head, listeners head and value. Every state change in this class goes
     * through them.
     */
    public static final AtomicFieldUpdaterHelper helper = new AtomicFieldUpdaterHelper(
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));

    /** Completes with value (null allowed); false when it was completed already. */
    public boolean set(Object value) {
        // A null value means pending, and the CAS below expects null, so a null result is stored
        // as NULL.
        Object valueToSet = value == null ? NULL : value;
        // Only the first completer wins: the CAS from null fails once any value is stored, a
        // FutureForwarder included, so set also returns false for a future that is following
        // another.
        if (helper.casValue(this, null, valueToSet)) {
            postComplete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isDone() {
        Object localValue = this.value;
        // A FutureForwarder means the future is following another one and has no result yet, so it
        // counts as not done.
        return localValue != null && !(localValue instanceof FutureForwarder);
    }

    @Override
    public boolean isCancelled() {
        // Cancellation always stores an Outcome, so the type alone tells a cancelled future from
        // other results.
        return this.value instanceof Outcome;
    }

    /**
     * Cancels a pending future (or one that follows another; that one is cancelled too). True
     * when this call did it.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object localValue = this.value;
        boolean cancelled = false;
        // Only a pending or following future can be cancelled; a final value leaves cancelled
        // false.
        if (localValue == null || localValue instanceof FutureForwarder) {
            // With the property off, the shared TRUE_RESULT or FALSE_RESULT is stored and no
            // exception is built per call.
            Object valueToSet = DISABLED
                    ? new Outcome(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
                    : (mayInterruptIfRunning ? Outcome.TRUE_RESULT : Outcome.FALSE_RESULT);
            AbstractFuture future = this;
            // Walks a chain of followed futures: each link that is itself an AbstractFuture is
            // cancelled here with a CAS instead of a recursive cancel call.
            while (true) {
                if (helper.casValue(future, localValue, valueToSet)) {
                    cancelled = true;
                    postComplete(future);
                    // A plain pending future followed nothing, so the walk ends after this one.
                    if (!(localValue instanceof FutureForwarder)) {
                        break;
                    }
                    ExtendedFuture followed = ((FutureForwarder) localValue).future;
                    // Any other kind of future is cancelled through its own cancel, which ends the
                    // chain.
                    if (!(followed instanceof AbstractFuture)) {
                        followed.cancel(mayInterruptIfRunning);
                        break;
                    }
                    future = (AbstractFuture) followed;
                    localValue = future.value;
                    // The next link already has a final value, so there is nothing more to cancel.
                    if (!(localValue == null || localValue instanceof FutureForwarder)) {
                        break;
                    }
                } else {
                    // The CAS lost a race. If the value now is a FutureForwarder, the loop tries
                    // again against it; a final value means another completer won.
                    localValue = future.value;
                    if (!(localValue instanceof FutureForwarder)) {
                        break;
                    }
                }
            }
        }
        return cancelled;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException();
        }
        // Listeners go onto a lock-free stack by CAS; clearListeners reverses it, so they run in
        // adding order.
        ListenerNode oldHead = this.listeners;
        // TOMBSTONE means clearListeners has already taken the list, so no listener can be pushed
        // after that.
        if (oldHead != ListenerNode.TOMBSTONE) {
            ListenerNode newNode = new ListenerNode(listener, executor);
            do {
                newNode.next = oldHead;
                if (helper.compareAndSetListener(this, oldHead, newNode)) {
                    return;
                }
                // The head moved under the CAS; reread it and retry unless the future completed
                // meanwhile.
                oldHead = this.listeners;
            } while (oldHead != ListenerNode.TOMBSTONE);
        }
        // Completed already: the listener runs now.
        executeListener(listener, executor);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // Interrupt status is checked and cleared before any wait, so an already interrupted
        // thread never parks.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object localValue = this.value;
        if (localValue != null && !(localValue instanceof FutureForwarder)) {
            return getDoneValue(localValue);
        }
        // Pushes a waiter node for this thread; releaseWaiters unparks every node on the stack.
        WaiterNode oldHead = this.waiters;
        if (oldHead != WaiterNode.TOMBSTONE) {
            WaiterNode node = new WaiterNode();
            do {
                node.setNext(oldHead);
                if (helper.compareAndSetWaiter(this, oldHead, node)) {
                    while (true) {
                        // park can return spuriously as well as on unpark, so value is checked
                        // again after every wake.
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            // The node is dropped before throwing so it is not left on the stack;
                            // the interrupt is reported by the exception, with the flag cleared.
                            removeWaiter(node);
                            throw new InterruptedException();
                        }
                        localValue = this.value;
                        if (localValue != null && !(localValue instanceof FutureForwarder)) {
                            return getDoneValue(localValue);
                        }
                    }
                }
                oldHead = this.waiters;
            } while (oldHead != WaiterNode.TOMBSTONE);
        }
        // The waiters stack is tombstoned, so completion has begun and value was set to its final
        // result before that.
        return getDoneValue(this.value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException, ExecutionException {
        // For example 2 SECONDS gives 2,000,000,000 ns. A zero or negative timeout gives no end
        // time, skips parking and spinning, and goes straight to the TimeoutException.
        long remainingNanos = unit.toNanos(timeout);
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object localValue = this.value;
        if (localValue != null && !(localValue instanceof FutureForwarder)) {
            return getDoneValue(localValue);
        }
        long endNanos = remainingNanos > 0 ? System.nanoTime() + remainingNanos : 0;
        // For example, 500 ns left skips parking and only spins; 5 ms left parks first.
        if (remainingNanos >= SPIN_THRESHOLD_NANOS) {
            WaiterNode oldHead = this.waiters;
            if (oldHead != WaiterNode.TOMBSTONE) {
                WaiterNode node = new WaiterNode();
                do {
                    node.setNext(oldHead);
                    if (helper.compareAndSetWaiter(this, oldHead, node)) {
                        do {
                            // Parks for at most the time left; the time left is recomputed from
                            // endNanos after each wake, so spurious wakes do not stretch the wait.
                            LockSupport.parkNanos(this, remainingNanos);
                            if (Thread.interrupted()) {
                                removeWaiter(node);
                                throw new InterruptedException();
                            }
                            localValue = this.value;
                            if (localValue != null && !(localValue instanceof FutureForwarder)) {
                                return getDoneValue(localValue);
                            }
                            remainingNanos = endNanos - System.nanoTime();
                        } while (remainingNanos >= SPIN_THRESHOLD_NANOS);
                        // Less than the threshold is left: the node is removed and the rest of the
                        // wait spins below.
                        removeWaiter(node);
                        break;
                    }
                    oldHead = this.waiters;
                } while (oldHead != WaiterNode.TOMBSTONE);
                // Reached after the push loop exits; a tombstoned stack means the future has
                // completed.
                if (oldHead == WaiterNode.TOMBSTONE) {
                    return getDoneValue(this.value);
                }
            } else {
                return getDoneValue(this.value);
            }
        }
        // Less than the spin threshold is left: spin until done or out of time.
        while (remainingNanos > 0) {
            localValue = this.value;
            if (localValue != null && !(localValue instanceof FutureForwarder)) {
                return getDoneValue(localValue);
            }
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            remainingNanos = endNanos - System.nanoTime();
        }
        // The message gives the caller's timeout and unit, e.g. "Waited 5 seconds for" followed by
        // this future.
        throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase() + " for " + this);
    }

    /** Drops node (and any other node whose thread has left) from the waiters. */
    public final void removeWaiter(WaiterNode node) {
        // Clearing the thread marks the node dead; the sweep below unlinks every node whose thread
        // is null, not only this one.
        node.thread = null;
        restart:
        while (true) {
            WaiterNode pred = null;
            WaiterNode curr = this.waiters;
            if (curr == WaiterNode.TOMBSTONE) {
                return;
            }
            while (curr != null) {
                WaiterNode succ = curr.next;
                if (curr.thread != null) {
                    pred = curr;
                } else if (pred != null) {
                    // Unlinks curr behind a live predecessor; if that predecessor died meanwhile
                    // the splice may be lost, so the sweep restarts from the head.
                    pred.next = succ;
                    if (pred.thread == null) {
                        continue restart;
                    }
                } else if (!helper.compareAndSetWaiter(this, curr, succ)) {
                    continue restart;
                }
                curr = succ;
            }
            return;
        }
    }

    /** The result of a completed future's value, or the exception get() reports for it. */
    public static Object getDoneValue(Object value) throws ExecutionException {
        // Cancellation comes out as a CancellationException whose cause is the stored exception,
        // which is null unless the property was on.
        if (value instanceof Outcome) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((Outcome) value).error);
            throw exception;
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).exception);
        }
        return value == NULL ? null : value;
    }

    /** The value this future takes from a completed future (its result, failure or cancellation). */
    public static Object getFutureValue(ExtendedFuture future) {
        if (future instanceof AbstractFuture) {
            // Called once future is done, so its value is final and is taken as is, Failure and
            // NULL included, without calling get.
            Object value = ((AbstractFuture) future).value;
            if (value instanceof Outcome) {
                Outcome cancelled = (Outcome) value;
                if (cancelled.value) {
                    // Interruption is not passed on to the follower.
                    value = cancelled.error != null ? new Outcome(false, cancelled.error) : Outcome.FALSE_RESULT;
                }
            }
            return value;
        }
        boolean wasCancelled = future.isCancelled();
        // Without the property, a cancelled future gives the shared FALSE_RESULT with no cause.
        if (!DISABLED && wasCancelled) {
            return Outcome.FALSE_RESULT;
        }
        try {
            // The future is done here, so get returns at once; an interrupt meanwhile is deferred,
            // not lost.
            Object value = getUninterruptibly(future);
            return value == null ? NULL : value;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            if (!wasCancelled) {
                // A CancellationException from a future that said it was not cancelled is kept as
                // a failure, not as a cancellation.
                return new Failure(new IllegalArgumentException("get() threw CancellationException, despite reporting isCancelled() == false: " + future, e));
            }
            return new Outcome(false, e);
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    /**
     * Retries get after each interrupt and sets the thread's interrupt flag again at the end, so
     * the caller still sees it.
     */
    public static Object getUninterruptibly(ExtendedFuture future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Wakes the waiters and runs the listeners of a future that has just completed; a listener
     * that forwards into another future completes that one here too, without recursion.
     */
    public static void postComplete(AbstractFuture future) {
        // next carries the listeners still to run across followers, so a chain of forwarders
        // completes in this loop rather than by recursion.
        ListenerNode next = null;
        outer:
        while (true) {
            future.releaseWaiters();
            next = future.clearListeners(next);
            while (next != null) {
                ListenerNode current = next;
                next = next.next;
                Runnable task = current.task;
                if (task instanceof FutureForwarder) {
                    FutureForwarder forwarder = (FutureForwarder) task;
                    AbstractFuture follower = forwarder.owner;
                    // The follower may have been cancelled or completed another way; only a
                    // follower still holding this forwarder takes the value.
                    if (follower.value == forwarder) {
                        Object valueToSet = getFutureValue(forwarder.future);
                        if (helper.casValue(follower, forwarder, valueToSet)) {
                            // The follower now completes in the same loop: its waiters are
                            // released and its listeners go in front of those still to run.
                            future = follower;
                            continue outer;
                        }
                    }
                } else {
                    executeListener(task, current.executor);
                }
            }
            return;
        }
    }

    /**
     * Swaps the stack for TOMBSTONE first, so no waiter can join after the list is taken, then
     * unparks every node taken.
     */
    public final void releaseWaiters() {
        WaiterNode head;
        do {
            head = this.waiters;
        } while (!helper.compareAndSetWaiter(this, head, WaiterNode.TOMBSTONE));
        for (WaiterNode current = head; current != null; current = current.next) {
            current.unpark();
        }
    }

    /** Takes the listeners (marking the list done) and puts them, in adding order, before onto. */
    public final ListenerNode clearListeners(ListenerNode onto) {
        ListenerNode head;
        do {
            head = this.listeners;
        } while (!helper.compareAndSetListener(this, head, ListenerNode.TOMBSTONE));
        // For example, adding A, B, C makes the stack C, B, A; reversing it onto X gives A, B, C,
        // X.
        ListenerNode reversed = onto;
        while (head != null) {
            ListenerNode current = head;
            head = head.next;
            current.next = reversed;
            reversed = current;
        }
        return reversed;
    }

    /** Runs a listener; an executor that refuses it is logged, not thrown. */
    public static void executeListener(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Logging instead of throwing keeps one refusing executor from stopping the other
            // listeners that postComplete still has to run.
            log.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }
}
