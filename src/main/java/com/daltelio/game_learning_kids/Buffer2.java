/*
 * Keeps bytes in a doubly linked ring of segments. Reads take from the head, and writes go to the
 * tail, which is head.prev. size always equals the unread total. Writes fill the tail and push new
 * segments as needed. Reads advance the head's pos and pop the head once it is drained, so head is
 * null exactly when nothing is buffered. The buffer-to-buffer write relinks whole segments and
 * copies only a small prefix that fits in this tail. flush, close and timeout do nothing.
 */
package com.daltelio.game_learning_kids;

import java.io.InputStream;

/**
 * An in-memory queue of bytes held in a circular list of segments. Moving bytes from one buffer
 * to another relinks whole segments instead of copying where it can.
 */
public final class Buffer2 implements BufferedSource, DataSink {
    /**
     * Null when empty; otherwise the first unread segment, and its prev is the tail.
     */
    public ByteSegment head;
    public long size;

    @Override
    public Buffer2 buffer() {
        return this;
    }

    /**
     * Returns a tail segment with room for at least minimumCapacity more bytes.
     */
    public ByteSegment writableSegment(int minimumCapacity) {
        // A request larger than one segment could never be met, so it is rejected.
        if (minimumCapacity < 1 || minimumCapacity > ByteSegment.SIZE) {
            throw new IllegalArgumentException();
        }
        // The first segment links to itself both ways, forming a one-element ring.
        if (this.head == null) {
            this.head = new ByteSegment();
            this.head.next = this.head;
            this.head.prev = this.head;
            return this.head;
        }
        ByteSegment tail = this.head.prev;
        // A fresh segment is pushed when the tail lacks room or its owner flag is off. push
        // returns the new tail.
        if (tail.limit + minimumCapacity > ByteSegment.SIZE || !tail.owner) {
            tail = tail.push(new ByteSegment());
        }
        return tail;
    }

    public Buffer2 write(byte[] source) {
        return write(source, 0, source.length);
    }

    public Buffer2 write(byte[] source, int offset, int byteCount) {
        if (source == null) {
            throw new IllegalArgumentException("source == null");
        }
        Util2.checkOffsetBounds(source.length, offset, byteCount);
        int limit = offset + byteCount;
        // Each pass asks for a segment with at least one free byte and copies as much as fits. A
        // source longer than one segment therefore spans several segments.
        while (offset < limit) {
            ByteSegment tail = writableSegment(1);
            int toCopy = Math.min(limit - offset, ByteSegment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        // size is increased once, by the full count, after all copies are done.
        this.size += byteCount;
        return this;
    }

    /**
     * Moves byteCount bytes from the head of source to the tail of this buffer.
     */
    @Override
    public void write(Buffer2 source, long byteCount) {
        if (source == null) {
            throw new IllegalArgumentException("source == null");
        }
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        // Fails unless source holds at least byteCount bytes.
        Util2.checkOffsetBounds(source.size, 0, byteCount);
        while (byteCount > 0) {
            // This case applies when fewer bytes are wanted than the source head holds.
            if (byteCount < source.head.limit - source.head.pos) {
                ByteSegment tail = this.head != null ? this.head.prev : null;
                // The bytes are copied into this tail only if they fit, counting the space before
                // pos unless the tail is shared. In that case the method is done.
                if (tail != null && tail.owner
                        && (byteCount + tail.limit - (tail.shared ? 0 : tail.pos) <= ByteSegment.SIZE)) {
                    source.head.writeTo(tail, (int) byteCount);
                    source.size -= byteCount;
                    this.size += byteCount;
                    return;
                }
                // Otherwise the head is split so that its first byteCount bytes become a separate
                // segment, which the code below moves whole.
                source.head = source.head.split((int) byteCount);
            }
            ByteSegment segmentToMove = source.head;
            long movedByteCount = segmentToMove.limit - segmentToMove.pos;
            // pop unlinks the segment from source and returns the next head.
            source.head = segmentToMove.pop();
            if (this.head == null) {
                this.head = segmentToMove;
                this.head.next = this.head;
                this.head.prev = this.head;
            } else {
                ByteSegment tail = this.head.prev;
                tail = tail.push(segmentToMove);
                tail.compact();
            }
            source.size -= movedByteCount;
            this.size += movedByteCount;
            byteCount -= movedByteCount;
        }
    }

    /**
     * Moves up to byteCount bytes into sink; returns -1 when this buffer is empty.
     */
    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (sink == null) {
            throw new IllegalArgumentException("sink == null");
        }
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        // An empty buffer reports end of stream as -1, not 0.
        if (this.size == 0) {
            return -1L;
        }
        // The count is clamped to what is held; read(sink, 100) on 40 bytes moves 40 and returns
        // 40.
        if (byteCount > this.size) {
            byteCount = this.size;
        }
        sink.write(this, byteCount);
        return byteCount;
    }

    public int read(byte[] sink, int offset, int byteCount) {
        Util2.checkOffsetBounds(sink.length, offset, byteCount);
        ByteSegment s = this.head;
        if (s == null) {
            return -1;
        }
        // Copies only from the head segment, so it can return fewer bytes than asked even when
        // more are buffered.
        int toCopy = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, toCopy);
        s.pos += toCopy;
        this.size -= toCopy;
        // A drained head is popped so that head never points at an empty segment.
        if (s.pos == s.limit) {
            this.head = s.pop();
        }
        return toCopy;
    }

    public byte readByte() {
        if (this.size == 0) {
            throw new IllegalStateException("size == 0");
        }
        ByteSegment segment = this.head;
        byte b = segment.data[segment.pos++];
        this.size--;
        if (segment.pos == segment.limit) {
            this.head = segment.pop();
        }
        return b;
    }

    /**
     * Discards byteCount bytes from the head; the buffer must hold that many.
     */
    public void skip(long byteCount) {
        // Works segment by segment. If bytes run out partway, it throws after already discarding
        // the bytes that were there.
        while (byteCount > 0) {
            if (this.head == null) {
                throw new IllegalStateException("skip past end: " + byteCount);
            }
            int toSkip = (int) Math.min(byteCount, this.head.limit - this.head.pos);
            this.size -= toSkip;
            byteCount -= toSkip;
            this.head.pos += toSkip;
            if (this.head.pos == this.head.limit) {
                this.head = this.head.pop();
            }
        }
    }

    @Override
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() {
                if (Buffer2.this.size > 0) {
                    // The mask maps the byte to 0..255, so a byte value of -1 is not mistaken for
                    // end of stream.
                    return Buffer2.this.readByte() & 0xff;
                }
                return -1;
            }

            @Override
            public int read(byte[] sink, int offset, int byteCount) {
                // Gives -1 when the buffer is empty, because head is then null.
                return Buffer2.this.read(sink, offset, byteCount);
            }

            @Override
            public int available() {
                // Clamped because size is a long and available must return an int.
                return (int) Math.min(Buffer2.this.size, Integer.MAX_VALUE);
            }
        };
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public String toString() {
        return "[size=" + this.size + "]";
    }
}
