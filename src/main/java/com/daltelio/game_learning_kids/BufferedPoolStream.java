package com.daltelio.game_learning_kids;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream over image data that can go back to its mark however far it has read, until
 * fixMarkLimit; release drops the buffer when the decode is done.
 */
public final class BufferedPoolStream extends BufferedInputStream {
    public final ByteArrayPool pool;

    public BufferedPoolStream(InputStream in, ByteArrayPool pool) {
        super(in, 64 * 1024);
        this.pool = pool;
    }

    /** From now on the mark only needs to cover what is in the buffer. */
    public final synchronized void fixMarkLimit() {
        this.marklimit = this.buf.length;
    }

    public final synchronized void release() {
        this.buf = new byte[0];
        this.count = 0;
        this.pos = 0;
        this.markpos = -1;
    }
}
