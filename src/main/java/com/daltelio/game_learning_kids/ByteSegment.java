package com.daltelio.game_learning_kids;

/**
 * One node of a Buffer2's circular, doubly linked list of byte arrays. Bytes live in
 * data[pos..limit). A shared segment's array is also referenced elsewhere and is never written.
 */
public final class ByteSegment {
    public static final int SIZE = 8192;
    /** Below this many bytes a split copies instead of sharing the array. */
    public static final int SHARE_MINIMUM = 1024;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public ByteSegment next;
    public ByteSegment prev;

    public ByteSegment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    public ByteSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.owner = false;
        this.shared = true;
    }

    /**
     * Removes this segment from its list and returns its successor, or null if it was alone.
     */
    public ByteSegment pop() {
        ByteSegment result = this.next != this ? this.next : null;
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment after this one and returns it.
     */
    public ByteSegment push(ByteSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }

    /**
     * Splits off the first byteCount bytes into a new segment placed before this one.
     */
    public ByteSegment split(int byteCount) {
        if (byteCount <= 0 || byteCount > this.limit - this.pos) {
            throw new IllegalArgumentException();
        }
        ByteSegment prefix;
        if (byteCount >= SHARE_MINIMUM) {
            this.shared = true;
            prefix = new ByteSegment(this.data, this.pos, this.pos + byteCount);
        } else {
            prefix = new ByteSegment();
            System.arraycopy(this.data, this.pos, prefix.data, 0, byteCount);
            prefix.limit = byteCount;
        }
        this.pos += byteCount;
        this.prev.push(prefix);
        return prefix;
    }

    /**
     * Moves this segment's bytes into its predecessor when they fit, then drops this segment.
     */
    public void compact() {
        if (this.prev == this) {
            throw new IllegalStateException();
        }
        if (!this.prev.owner) {
            return;
        }
        int byteCount = this.limit - this.pos;
        int available = SIZE - this.prev.limit + (this.prev.shared ? 0 : this.prev.pos);
        if (byteCount > available) {
            return;
        }
        writeTo(this.prev, byteCount);
        pop();
    }

    /**
     * Moves byteCount bytes from this segment to the end of sink.
     */
    public void writeTo(ByteSegment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        if (sink.limit + byteCount > SIZE) {
            if (sink.shared || sink.limit + byteCount - sink.pos > SIZE) {
                throw new IllegalArgumentException();
            }
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        this.pos += byteCount;
    }
}
