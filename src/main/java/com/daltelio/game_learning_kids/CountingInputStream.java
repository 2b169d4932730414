/*
 * Wraps a buffered stream and adds up the bytes that each read call returns into bytesRead.
 * Single-byte and array reads both count, and the end-of-stream result -1 is never added. The
 * limit given at construction is stored unchanged.
 */
package com.daltelio.game_learning_kids;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

/** An InputStream that counts the bytes read through it. */
public final class CountingInputStream extends FilterInputStream {
    public final long limit;
    public long bytesRead;

    public CountingInputStream(BufferedInputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int read(byte[] bytes, int pos, int len) throws IOException {
        // The count grows by the number actually read, which can be fewer than len.
        int bytesRead = super.read(bytes, pos, len);
        if (bytesRead != -1) {
            this.bytesRead += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public int read() throws IOException {
        int readByte = super.read();
        if (readByte != -1) {
            bytesRead++;
        }
        return readByte;
    }
}
