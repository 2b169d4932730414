package com.daltelio.game_learning_kids;

import java.util.Iterator;

/**
 * Walks the bytes of a byte string one at a time: subclasses give hasNext and nextByte, and next
 * boxes the byte. Removal is not supported. kind tells the byte-string family the iterator
 * belongs to (0 or 1).
 */
public abstract class AbstractByteIterator implements Iterator {
    public final int kind;

    public AbstractByteIterator(int kind) {
        this.kind = kind;
    }

    public abstract byte nextByte();

    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
