/*
 * Wraps a list iterator over a string list so that reading and moving work, but every change
 * throws UnsupportedOperationException. Both constructors start the inner iterator at index; they
 * differ only in the mode they set. Every method acts the same in both modes. next and previous
 * cast each element to String, so a non-string element fails with ClassCastException.
 */
package com.daltelio.game_learning_kids;

import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator {
    /**
     * Records which wrapper built the iterator: 0 for StringListWrapper, 1 for ReadOnlyStringList.
     * No result depends on it.
     */
    public final int mode;
    /**
     * All reads and moves go through this iterator and share its cursor.
     */
    public final ListIterator iterator;

    @Override
    public final void add(Object element) {
        // The String cast runs before the throw, so a non-string argument raises
        // ClassCastException instead; null passes the cast.
        int mode = this.mode;
        Object obj = element;
        switch (mode) {
            case 0: {
                String e = (String) obj;
                throw new UnsupportedOperationException();
            }
            default: {
                String e = (String) obj;
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean hasNext() {
        int i = mode;
        ListIterator iterator = this.iterator;
        switch (i) {
            case 0: {
                return iterator.hasNext();
            }
            default: {
                return iterator.hasNext();
            }
        }
    }

    @Override
    public final boolean hasPrevious() {
        int i = mode;
        ListIterator iterator = this.iterator;
        switch (i) {
            case 0: {
                return iterator.hasPrevious();
            }
            default: {
                return iterator.hasPrevious();
            }
        }
    }

    @Override
    public final Object next() {
        int i = mode;
        ListIterator iterator = this.iterator;
        switch (i) {
            case 0: {
                String next = (String) iterator.next();
                return next;
            }
            default: {
                String next = (String) iterator.next();
                return next;
            }
        }
    }

    @Override
    public final int nextIndex() {
        int i = mode;
        ListIterator iterator = this.iterator;
        switch (i) {
            case 0: {
                return iterator.nextIndex();
            }
            default: {
                return iterator.nextIndex();
            }
        }
    }

    @Override
    public final Object previous() {
        int i = mode;
        ListIterator iterator = this.iterator;
        switch (i) {
            case 0: {
                String previous = (String) iterator.previous();
                return previous;
            }
            default: {
                String previous = (String) iterator.previous();
                return previous;
            }
        }
    }

    @Override
    public final int previousIndex() {
        int i = mode;
        ListIterator iterator = this.iterator;
        switch (i) {
            case 0: {
                return iterator.previousIndex();
            }
            default: {
                return iterator.previousIndex();
            }
        }
    }

    @Override
    public final void remove() {
        // Throws without touching the inner iterator, so its cursor is unchanged.
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object element) {
        // As in add, a non-string argument fails the cast before the unsupported-operation throw.
        int mode = this.mode;
        Object obj = element;

        switch (mode) {
            case 0: {
                String e = (String) obj;
                throw new UnsupportedOperationException();
            }
            default: {
                String e = (String) obj;
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * index goes straight to listIterator, which throws IndexOutOfBoundsException outside 0 to the
     * list size.
     */
    public ReadOnlyListIterator(ReadOnlyStringList list, int index) {
        mode = 1;
        iterator = list.list.listIterator(index);
    }

    public ReadOnlyListIterator(StringListWrapper wrapper, int index) {
        mode = 0;
        iterator = wrapper.list.listIterator(index);
    }
}
