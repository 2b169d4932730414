package com.daltelio.game_learning_kids;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered stream that can go back to any earlier position: the start is marked when it is
 * made, and seek returns there and skips forward.
 */
public final class BufferedInput extends BufferedInputStream {
    public BufferedInput(InputStream in) {
        super(in);
        mark(Integer.MAX_VALUE);
    }

    public void seek(long position) throws IOException {
        reset();
        long remaining = position;
        while (remaining > 0) {
            long skipped = skip(remaining);
            if (skipped <= 0) {
                if (read() == -1) {
                    throw new IOException("seek past end: " + position);
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
    }
}
