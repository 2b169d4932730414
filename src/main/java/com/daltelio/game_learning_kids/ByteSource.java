/*
 * Adapts an InputStream to an okio Source by wrapping it once with Okio.source and forwarding
 * read, timeout and close to that wrapper.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/**
 * The bytes of an image read from a stream, as an okio source.
 */
public final class ByteSource implements Source {
    public final Source source;

    public ByteSource(InputStream stream) {
        this.source = Okio.source(stream);
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        return source.read(sink, byteCount);
    }

    @Override
    public final Timeout timeout() {
        return source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // Closing the wrapper closes the underlying stream too.
        source.close();
    }
}
