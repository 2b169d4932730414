/*
 * Exposes the values of a BackingMap as a live collection view with no storage of its own: size,
 * contains, isEmpty and clear go straight to the map, iteration walks the map through a
 * MapIterator, and removing a value deletes its whole entry from the map. add and addAll always
 * throw UnsupportedOperationException, while remove, removeAll and retainAll call checkMutable on
 * the map before changing anything.
 */
package com.daltelio.game_learning_kids;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class BackingValues extends AbstractCollection implements Collection {
    public final BackingMap backing;

    public BackingValues(BackingMap backing) {
        Analytics.checkParameterNotNull(backing, "backing");
        this.backing = backing;
    }

    @Override
    public Iterator iterator() {
        BackingMap map = this.backing;
        return new MapIterator(map, 2);
    }

    @Override
    public boolean remove(Object obj) {
        BackingMap backingMap = this.backing;
        backingMap.checkMutable();
        int i = backingMap.length;
        int index = -1;
        // Scan from the end for the last live slot holding an equal value.
        while (--i >= 0) {
            // Slots with a negative state are skipped rather than compared, so only slots whose
            // state is zero or more can match.
            if (backingMap.states[i] < 0) {
                continue;
            }
            Object[] objArr = backingMap.valuesArray;
            Analytics.requireNonNullValue(objArr);
            if (Analytics.areEqual(objArr[i], obj)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        } else {
            // Only the highest-index match is removed; other entries holding the same value stay,
            // and an empty or non-matching map returns false.
            backingMap.removeAt(index);
            return true;
        }
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        Analytics.checkParameterNotNull(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backing.containsValue(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public boolean removeAll(Collection elements) {
        Analytics.checkParameterNotNull(elements, "elements");
        this.backing.checkMutable();
        // AbstractCollection.removeAll removes through this view's iterator, so MapIterator's
        // remove carries out the deletions.
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Analytics.checkParameterNotNull(elements, "elements");
        this.backing.checkMutable();
        return super.retainAll(elements);
    }

    @Override
    public int size() {
        return this.backing.size;
    }
}
