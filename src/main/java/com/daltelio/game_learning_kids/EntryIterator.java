/*
 * Iterates a view's backing map. The one-argument constructor makes it yield whole entries; the
 * two-argument constructor yields only keys and ignores its int.
 */
package com.daltelio.game_learning_kids;

public final class EntryIterator extends EntryIteratorBase {
    public final int kind;

    public EntryIterator(EntryView view) {
        super(view.map);
        this.kind = 0;
    }

    public EntryIterator(EntryView view, int i) {
        super(view.map);
        this.kind = 1;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return nextEntry();
            default:
                return nextEntry().key;
        }
    }

}
