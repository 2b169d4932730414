/*
 * Carries out a future's atomic field writes through five AtomicReferenceFieldUpdater instances
 * supplied by the caller, one each for the listener head, result value, first waiter, waiter next
 * link and waiter thread. The three compare-and-set methods share one loop: they retry while the
 * field still holds the expected value and report false as soon as it holds something else. Link
 * and thread writes on waiter nodes use lazySet instead of a compare-and-set.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaterHelper extends Preconditions {
	public final AtomicReferenceFieldUpdater listenerUpdater;
	public final AtomicReferenceFieldUpdater resultUpdater;
	public final AtomicReferenceFieldUpdater firstUpdater;
	public final AtomicReferenceFieldUpdater nextUpdater;
	public final AtomicReferenceFieldUpdater threadUpdater;

	/**
	 * Parameter order differs from field order; each updater must target the matching field on
	 * FutureState or WaiterNode, or the updater calls throw at run time.
	 */
	public AtomicFieldUpdaterHelper(
			AtomicReferenceFieldUpdater threadUpdater,
			AtomicReferenceFieldUpdater nextUpdater,
			AtomicReferenceFieldUpdater firstUpdater,
			AtomicReferenceFieldUpdater listenerUpdater,
			AtomicReferenceFieldUpdater resultUpdater) {
		super(null);
		this.threadUpdater = threadUpdater;
		this.nextUpdater = nextUpdater;
		this.firstUpdater = firstUpdater;
		this.listenerUpdater = listenerUpdater;
		this.resultUpdater = resultUpdater;
	}

	@Override
	public final boolean compareAndSetListener(FutureState future, ListenerNode expected, ListenerNode update) {
		AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.listenerUpdater;
		// A failed compareAndSet only ends in false once a fresh read shows another value; while
		// the field still equals expected, the swap is tried again.
		while (!atomicReferenceFieldUpdater.compareAndSet(future, expected, update)) {
			if (atomicReferenceFieldUpdater.get(future) != expected) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean compareAndSetValue(FutureState future, Object expected, Object update) {
		AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.resultUpdater;
		while (!atomicReferenceFieldUpdater.compareAndSet(future, expected, update)) {
			if (atomicReferenceFieldUpdater.get(future) != expected) {
				return false;
			}
		}
		return true;
	}

	/** The future's value swap under the name the futures use. */
	public final boolean casValue(FutureState future, Object expected, Object update) {
		return compareAndSetValue(future, expected, update);
	}

	@Override
	public final boolean compareAndSetWaiter(FutureState future, WaiterNode expected, WaiterNode update) {
		AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.firstUpdater;
		while (!atomicReferenceFieldUpdater.compareAndSet(future, expected, update)) {
			if (atomicReferenceFieldUpdater.get(future) != expected) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void setNext(WaiterNode waiter, WaiterNode next) {
		// lazySet is an ordered store that other threads may see slightly later, with no full
		// fence.
		this.nextUpdater.lazySet(waiter, next);
	}

	@Override
	public final void setThread(WaiterNode waiter, Thread thread) {
		this.threadUpdater.lazySet(waiter, thread);
	}
}
