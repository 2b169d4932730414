package com.daltelio.game_learning_kids;

import java.util.Iterator;

/**
 * Walks the entries from start to expectedEnd (an IndexedPair of index 0 follows next links,
 * any other walks back through previous links), staying valid when entries are removed during
 * the walk.
 */
public class CallbackResultPair implements Iterator, ResultCallback8 {
    public CallbackResult expectedEnd;
    public CallbackResult nextEntry;

    public CallbackResultPair(CallbackResult start, CallbackResult expectedEnd) {
        this.expectedEnd = expectedEnd;
        this.nextEntry = start;
    }

    private boolean ascending() {
        return this instanceof IndexedPair && ((IndexedPair) this).index == 0;
    }

    private CallbackResult forward(CallbackResult entry) {
        return ascending() ? entry.next : entry.previous;
    }

    private CallbackResult backward(CallbackResult entry) {
        return ascending() ? entry.previous : entry.next;
    }

    @Override
    public final boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public final Object next() {
        CallbackResult result = nextEntry;
        nextEntry = (nextEntry == expectedEnd || expectedEnd == null) ? null : forward(nextEntry);
        return result;
    }

    /** Moves the walk past an entry that is being removed. */
    @Override
    public final void onResult(CallbackResult entry) {
        if (expectedEnd == entry && entry == nextEntry) {
            nextEntry = null;
            expectedEnd = null;
        }
        if (expectedEnd == entry) {
            expectedEnd = backward(expectedEnd);
        }
        if (nextEntry == entry) {
            nextEntry = (nextEntry == expectedEnd || expectedEnd == null) ? null : forward(nextEntry);
        }
    }
}
