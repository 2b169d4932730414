/*
 * Splits a byte stream into lines decoded with the given charset, reading through a fixed buffer
 * that is refilled from the stream only when it is used up. readLine first looks for a newline
 * among the buffered bytes and decodes that slice; when a line runs past the buffer, it gathers
 * bytes across refills. Reads and close all lock on the stream, and close nulls the buffer, which
 * marks the reader closed for every later readLine.
 */
package com.daltelio.game_learning_kids;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines ended by "\n" or "\r\n" from a stream. A last line without a terminator is not
 * returned: reaching the end of input throws EOFException instead.
 */
public final class LineReader implements Closeable {
    public final InputStream in;
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Capacity is the buffer size and so the most bytes that one read takes from the stream.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        this.in = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fillBuf();
            }
            // A line that lies wholly in the buffer is decoded from it directly.
            for (int i = this.pos; i != this.end; ++i) {
                // For buffered bytes a b \r \n c with pos 0, '\n' is at 3 and byte 2 is '\r', so
                // lineEnd is 2, "ab" is returned and pos becomes 4.
                if (this.buf[i] == '\n') {
                    int lineEnd = (i != this.pos && this.buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return res;
                }
            }
            // Otherwise the line is gathered across refills; toString drops a trailing '\r'.
            ByteArrayOutputStream out = new CharsetByteArrayOutputStream(this, this.end - this.pos + 80);
            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // Marks the buffer as used up: fillBuf sets pos and end when it reads, and if it
                // throws, the next readLine sees pos >= end and refills instead of rereading bytes
                // already copied.
                this.end = -1;
                fillBuf();
                // A trailing "c" with no newline is copied to out, the next refill reaches end of
                // stream and EOFException escapes, so that text is never returned.
                for (int i = this.pos; i != this.end; ++i) {
                    if (this.buf[i] == '\n') {
                        if (i != this.pos) {
                            out.write(this.buf, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    private void fillBuf() throws IOException {
        int result = this.in.read(this.buf, 0, this.buf.length);
        // At end of input pos and end are left as they were.
        if (result == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = result;
    }
}
