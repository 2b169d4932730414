/*
 * Iterates two iterators one after the other and wraps each element in a StringValue: Integers
 * from the first are turned into text with toString, and Strings from the second are cast and
 * wrapped. The second iterator is read only once the first reports no more elements.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatStringIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;
    public ConcatStringIterator(Iterator iterator, Iterator iterator2) {
        this.first = iterator;
        this.second = iterator2;
    }

    @Override
    public final boolean hasNext() {
        if (this.first.hasNext()) {
            return true;
        }
        return this.second.hasNext();
    }

    @Override
    public final Object next() {
        if (this.first.hasNext()) {
            return new StringValue(((Integer) this.first.next()).toString());
        }
        if (this.second.hasNext()) {
            return new StringValue((String) this.second.next());
        }
        // Both iterators are exhausted, so this follows the Iterator contract.
        throw new NoSuchElementException();
    }
}
