/*
 * Walks an ImmutableList in both directions by index, with the cursor sitting between elements.
 * next returns the element at the cursor and then advances; previous steps back and then returns
 * that element. The size is fixed when the iterator is built, and the starting index is checked
 * against it through TempData.
 */
package com.daltelio.game_learning_kids;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends UnmodifiableListIterator {
    public final ImmutableList list;
    public int cursor;
    public final int size;

    public IndexedListIterator(ImmutableList immutables, int index) {
        int listSize = immutables.size();
        TempData.checkPositionIndex(index, listSize);
        this.size = listSize;
        this.cursor = index;
        this.list = immutables;
    }
    @Override
    public final boolean hasNext() {
        return canMoveForward();
    }
    @Override
    public final boolean hasPrevious() {
        return canMoveBackward();
    }
    @Override
    public final Object next() {

        return takeNext();
    }
    @Override
    public final int nextIndex() {
        return this.cursor;
    }
    @Override
    public final Object previous() {
        return takePrevious();
    }
    @Override
    public final int previousIndex() {
        // At the start this returns -1.
        return this.cursor-1;
    }
    public final Object takeNext() {
        // Past the end, or at index 0 for takePrevious, NoSuchElementException is thrown and the
        // cursor does not move.
        if (canMoveForward())
        {
            int current = this.cursor;
            this.cursor = current+1;
            return this.list.get(current);
        } else {
            throw new NoSuchElementException();
        }
    }
    public final Object takePrevious() {
        if (canMoveBackward())
        {
            int current = this.cursor-1;
            this.cursor = current;
            return this.list.get(current);
        } else {
            throw new NoSuchElementException();
        }

    }
    public final boolean canMoveForward() {
        return this.cursor < this.size;
    }
    public final boolean canMoveBackward() {
        return this.cursor > 0;
    }
}
