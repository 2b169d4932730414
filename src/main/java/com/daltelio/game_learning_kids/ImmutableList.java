/*
 * Gives lists fixed at creation whose reads all go through a subclass's get(i) and size(): search,
 * copying, sublists, equality and hashing are loops over indexes, and iteration hands this list to
 * an IndexedListIterator. copyOf and subList build RegularImmutableList instances, and any empty
 * result is the shared RegularImmutableList.EMPTY. The index-taking mutators are final and throw,
 * so no subclass can reopen them.
 */
package com.daltelio.game_learning_kids;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A list that never changes once built: every mutator throws UnsupportedOperationException, and
 * subclasses supply only get and size. Equality and hashing follow the List rules.
 */
public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /** The cursors of the empty list: they have nothing to return in either direction. */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(new KeysOrValuesAsList(new Object[0], 0, 0), 0);
    /**
     * Reads EMPTY_ITERATOR.list, so it must stay declared after EMPTY_ITERATOR; static fields
     * initialize in text order, and that list would still be null otherwise.
     */
    public static final ListCursor EMPTY_CURSOR = new ListCursor(EMPTY_ITERATOR.list, 0);

    /** An immutable copy of the collection, in its iteration order; the empty one is shared. */
    public static ImmutableList copyOf(Collection collection) {
        // An ImmutableList is handed back as the same instance, not copied; any other collection
        // is read once through toArray.
        if (collection instanceof ImmutableList) {
            return (ImmutableList) collection;
        }
        Object[] elements = collection.toArray();
        return elements.length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(elements, elements.length);
    }

    @Override
    public ImmutableList asList() {
        return this;
    }

    /** Copies the elements into array from index 0 and returns how many were copied. */
    @Override
    public int copyIntoArray(Object[] array) {
        // The array must hold at least size() slots, or the write past its end throws
        // ArrayIndexOutOfBoundsException.
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int indexOf(Object object) {
        // null is never found here, so contains(null) is false and both index searches return -1
        // for it.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the end; for [x, y, x], lastIndexOf(x) is 2 while indexOf(x) is 0.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public IndexedListIterator iterator() {
        // All three iterator methods build a new IndexedListIterator over this list, and
        // iterator() and listIterator() start before index 0.
        return listIterator(0);
    }

    @Override
    public IndexedListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public IndexedListIterator listIterator(int index) {
        return new IndexedListIterator(this, index);
    }

    /** An immutable copy of the elements from fromIndex up to, not including, toIndex. */
    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Both bounds go through TempData.checkPositionIndex before anything is copied, and the
        // result holds its own array of the elements, so later reads do not come back to this
        // list.
        TempData.checkPositionIndex(fromIndex, toIndex);
        TempData.checkPositionIndex(toIndex, size());
        int length = toIndex - fromIndex;
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        Object[] elements = new Object[length];
        for (int i = 0; i < length; i++) {
            elements[i] = get(fromIndex + i);
        }
        return new RegularImmutableList(elements, length);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List other = (List) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        // The other list is walked with its own iterator rather than get, so any List with the
        // same size and equal elements in the same order compares equal, and a null element
        // matches only a null.
        ListIterator others = other.listIterator();
        for (int i = 0; i < size; i++) {
            Object mine = get(i);
            Object theirs = others.next();
            if (mine == null ? theirs != null : !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For the Integers [1, 2]: 31 * 1 + 1 = 32, then 31 * 32 + 2 = 994.
        int hash = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            Object element = get(i);
            hash = 31 * hash + (element == null ? 0 : element.hashCode());
        }
        return hash;
    }
}
