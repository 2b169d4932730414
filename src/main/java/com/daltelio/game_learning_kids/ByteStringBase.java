/*
 * Base for byte strings compared by content: subclasses supply size and per-index bytes, and
 * equals and hashCode build on internalByteAt alone, with the hash computed once and kept in hash.
 */
package com.daltelio.game_learning_kids;

import java.io.Serializable;

/**
 * Root of the immutable byte strings of the protobuf runtime. Two strings are equal when they
 * hold the same bytes.
 */
public abstract class ByteStringBase implements Serializable {
    /** Zero until hashCode has been computed once. */
    public int hash;

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract int size();

    public final boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Checks that [start, end) lies within [0, size) and returns its length.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // OR-ing the four values sets the sign bit if any is negative, so one test catches start
        // below zero, end before start and end past size; e.g. start 2, end 5, size 4 gives size -
        // end = -1.
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            // Reached only when end exceeds size, as the checks above have already cleared the
            // other cases.
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteStringBase)) {
            return false;
        }
        ByteStringBase other = (ByteStringBase) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (internalByteAt(i) != other.internalByteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int size = size();
            h = size;
            for (int i = 0; i < size; i++) {
                h = h * 31 + internalByteAt(i);
            }
            // A computed hash of 0 becomes 1, since 0 marks the hash as not yet computed;
            // otherwise a string whose hash works out to 0 would be recomputed on each call.
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[size=" + size() + "]";
    }
}
