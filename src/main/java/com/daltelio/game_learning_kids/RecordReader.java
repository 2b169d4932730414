/*
 * Puts a Buffer2 in front of a SourceReader. When the buffer is empty, a read asks the source for
 * up to ByteSegment.SIZE bytes, then hands the caller no more than the buffer holds, so a read can
 * return fewer bytes than asked. The InputStream view follows the same refill rule, and closing
 * either one closes the source and discards any buffered bytes.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.InputStream;

/**
 * Buffers a SourceReader: reads from the source fill the buffer in segment-sized steps, and
 * callers take bytes from the buffer.
 */
public final class RecordReader implements BufferedSource {
    public final Buffer2 buffer = new Buffer2();
    public final SourceReader source;
    public boolean closed;

    public RecordReader(SourceReader source) {
        if (source == null) {
            throw new NullPointerException("source == null");
        }
        this.source = source;
    }

    @Override
    public Buffer2 buffer() {
        return this.buffer;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (sink == null) {
            throw new IllegalArgumentException("sink == null");
        }
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // The source is asked for more only when the buffer is empty, so bytes already buffered
        // are returned first. A -1 from the source means end of input.
        if (this.buffer.size == 0) {
            long read = this.source.read(this.buffer, ByteSegment.SIZE);
            if (read == -1) {
                return -1;
            }
        }
        // Example: asking for 100 bytes while 30 are buffered moves 30 bytes, and the caller must
        // loop for the rest.
        long toRead = Math.min(byteCount, this.buffer.size);
        return this.buffer.read(sink, toRead);
    }

    @Override
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                if (RecordReader.this.closed) {
                    throw new IOException("closed");
                }
                if (RecordReader.this.buffer.size == 0
                        && RecordReader.this.source.read(RecordReader.this.buffer, ByteSegment.SIZE) == -1) {
                    return -1;
                }
                // Masking to 0..255 keeps a byte such as 0xFF from reading as -1, which would look
                // like end of stream.
                return RecordReader.this.buffer.readByte() & 0xff;
            }

            @Override
            public int read(byte[] data, int offset, int byteCount) throws IOException {
                if (RecordReader.this.closed) {
                    throw new IOException("closed");
                }
                Util2.checkOffsetBounds(data.length, offset, byteCount);
                if (RecordReader.this.buffer.size == 0
                        && RecordReader.this.source.read(RecordReader.this.buffer, ByteSegment.SIZE) == -1) {
                    return -1;
                }
                return RecordReader.this.buffer.read(data, offset, byteCount);
            }

            @Override
            public int available() throws IOException {
                if (RecordReader.this.closed) {
                    throw new IOException("closed");
                }
                // Counts only bytes already buffered, without asking the source, and caps the
                // count at Integer.MAX_VALUE because size is a long.
                return (int) Math.min(RecordReader.this.buffer.size, Integer.MAX_VALUE);
            }

            @Override
            public void close() throws IOException {
                RecordReader.this.close();
            }
        };
    }

    @Override
    public SinkTimeout timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // The flag is set before the source is closed, so a second close returns at once even if
        // closing the source threw.
        this.closed = true;
        this.source.close();
        this.buffer.skip(this.buffer.size);
    }

    @Override
    public String toString() {
        return "buffer(" + this.source + ")";
    }
}
