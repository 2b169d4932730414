package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a script array. Kind 2 yields the elements of the present indices in order; any other
 * kind yields those indices as strings.
 */
public final class ArrayIterator implements Iterator {
    public final ScriptArray array;
    public final int kind;
    public final Iterator<Integer> indices;

    public ArrayIterator(ScriptArray array, int kind) {
        this.array = array;
        this.kind = kind;
        this.indices = array.indexIterator();
    }

    @Override
    public final boolean hasNext() {
        return this.indices.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.indices.hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.indices.next();
        if (this.kind == 2) {
            return this.array.getElement(index);
        }
        return new StringValue(String.valueOf(index));
    }
}
