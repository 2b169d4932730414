/*
 * Walks a ByteString2 one byte at a time, reading each byte through byteAt with a cursor that
 * starts at zero and stops at the size recorded when the iterator was built.
 */
package com.daltelio.game_learning_kids;

import java.util.NoSuchElementException;

/** مُتكرّر بايت مُفهرس (Indexed Byte Iterator) */
public final class ByteIterator extends AbstractByteIterator {

    public final ByteString2 source;
    /**
     * Index of the next byte to return; nextByte advances it by one after each read.
     */
    public int                position = 0;
    public final int          size;

    public ByteIterator(ByteString2 byteString2) {
        super(1);
        this.source = byteString2;
        this.size   = byteString2.size();
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public byte nextByte() {
        // Once the cursor reaches size, a further call throws instead of reading past the end.
        if (position >= size) throw new NoSuchElementException();
        return source.byteAt(position++);
    }
}
