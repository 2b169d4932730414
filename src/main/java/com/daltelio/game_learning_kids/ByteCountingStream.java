/*
 * Output stream that stores nothing and only adds up how many bytes are written to it, so a caller
 * can measure the size of output without keeping it.
 */
package com.daltelio.game_learning_kids;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long byteCount;

    public ByteCountingStream() {
        super();
        long initial = 0;
        this.byteCount = initial;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b, int off, int len) {
        // The last test catches int overflow. For example, off = 1 with len = Integer.MAX_VALUE
        // makes off + len negative, so the call throws instead of counting.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += (long) len;
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
        this.byteCount++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b) {
        this.byteCount += (long) b.length;
    }
}
