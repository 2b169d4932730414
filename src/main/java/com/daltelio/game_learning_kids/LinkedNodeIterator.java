/*
 * Walks a LinkedEntryMap from head along next links; while atHead is set, the next call to next()
 * returns head. onResult lets iteration survive removal of the current entry by stepping back to
 * its previous entry, or back to the head state when there is none. Past the end, next() returns
 * null instead of throwing.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;

public final class LinkedNodeIterator implements Iterator, ResultCallback8 {
    public boolean atHead;
    public CallbackResult current;
    public final LinkedEntryMap list;

    public LinkedNodeIterator(LinkedEntryMap entryMap) {
        this.list = entryMap;
        this.atHead = true;
    }

    @Override
    public final boolean hasNext() {
        if (this.atHead) {
            return this.list.head != null;
        }
        CallbackResult c = this.current;
        return c != null && c.next != null;
    }

    @Override
    public final void onResult(CallbackResult entry) {
        if (entry == this.current) {
            this.current = entry.previous;
            this.atHead = this.current == null;
        }
    }

    @Override
    public final Object next() {
        CallbackResult c = this.current;
        if (this.atHead) {
            c = this.list.head;
            this.atHead = false;
        } else {
            CallbackResult entry = this.current;
            if (entry != null) {
                c = entry.next;
            }
        }
        this.current = c;
        return c;
    }
}
