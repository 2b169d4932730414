/*
 * Wraps a byte array or an existing ByteBuffer and exposes it through LoadData, with a
 * bounds-checked short read and a getter that hands the buffer back rewound to position zero.
 */
package com.daltelio.game_learning_kids;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader2 implements LoadData {
    public final ByteBuffer buffer;

    public ByteBufferReader2(byte[] data,int limit) {
        // Big-endian is also the ByteBuffer default; bytes at or past limit cannot be read.
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data)
                .order(ByteOrder.BIG_ENDIAN))
                .limit(limit);
    }
    public ByteBufferReader2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Returns -1 when fewer than two bytes remain past offset, so a stored 0xFFFF reads the same
     * as a miss.
     */
    public short readShortAt(int offset) {
        return buffer.remaining() - offset >= Short.BYTES
                ? buffer.getShort(offset)
                : (short) -1;
    }

    @Override
    public void close() {

    }

    @Override
    public Object getBuffer() {
        ((Buffer)buffer).position(0);
        return buffer;
    }
}
