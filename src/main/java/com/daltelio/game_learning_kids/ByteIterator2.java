/*
 * Walks the bytes of a Preconditions2 source in order, from index 0 up to the size read at
 * construction.
 */
package com.daltelio.game_learning_kids;

import java.util.NoSuchElementException;

public final class ByteIterator2 extends ByteCursor {
    public int position = 0;
    public final int limit;
    public final Preconditions2 source;

    public ByteIterator2(Preconditions2 preconditions2) {
        super(0);
        this.source = preconditions2;
        // The limit is captured once here, so a later change in the source's size does not change
        // how many bytes are returned.
        this.limit = preconditions2.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        // Once the limit is reached, the method throws instead of reading past the end.
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.byteAt(i);
    }
}
