/*
 * Gives immutable sets a list view that is built on first use and then cached, plus set-style
 * equality and hashing. Two sets are equal when their sizes match and this set contains every
 * element of the other. The hash is the sum of the element hashes, so equal sets hash alike
 * whatever their iteration order.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractImmutableSet extends ImmutableCollection implements Set {
    public transient ImmutableList cachedAsList;

    /**
     * Copies the elements through toArray; an empty set returns the shared
     * RegularImmutableList.EMPTY instead of a new list.
     */
    public ImmutableList createAsList() {
        Object[] os = toArray();
        IndexedListIterator indexed = ImmutableList.EMPTY_ITERATOR;
        int length = os.length;
        return length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(os, length);
    }

    @Override
    public ImmutableList asList() {
        // The first call builds the list and stores it, so later calls reuse the same instance.
        ImmutableList list = cachedAsList;
        if (list == null) {
            list = createAsList();
            cachedAsList = list;
        }
        return list;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this || o == this) {
            return true;
        }
        if (o instanceof Set) {
            Set set = (Set) o;
            try {
                // If containsAll throws NullPointerException or ClassCastException, the sets are
                // treated as unequal.
                if (size() == set.size() && containsAll(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        z = false;
        return z;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            // Null elements add zero, so elements hashing 3, 5 and null give 8; the int sum may
            // overflow and wrap.
            i += o != null ? o.hashCode() : 0;
        }
        return i;
    }
}
