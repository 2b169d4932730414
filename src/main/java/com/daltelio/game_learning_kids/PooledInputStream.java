/*
 * Input stream that forwards every call to a wrapped stream and stores in error any IOException
 * thrown by read or skip before rethrowing it. recycle clears both fields and puts the instance
 * into a shared static queue. Because every method calls into wrapped, it must be assigned again
 * before the stream is used after recycling.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    public static final ArrayDeque pool;
    public IOException error;
    public InputStream wrapped;

    static {
        char[] cArr = CharTable.charArray;
        // The queue has no lock of its own, so recycle synchronizes on the queue itself.
        pool = new ArrayDeque(0);
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            // The exception is kept so it stays readable from error after it has been thrown on.
            this.error = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        // Errors from available, close, mark and reset pass straight through and are not recorded.
        return this.wrapped.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.wrapped.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        try {
            return this.wrapped.skip(j);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    /**
     * After this call, every method except recycle throws NullPointerException until wrapped is
     * set again.
     */
    public final void recycle() {
        this.error = null;
        this.wrapped = null;
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }
}
