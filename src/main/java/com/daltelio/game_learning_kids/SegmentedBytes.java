/*
 * Represents an immutable byte string over a Buffer2's segment arrays by referencing them in
 * place, and the constructor marks each one shared. segmentEnds holds two halves: the first
 * segments.length entries are cumulative end offsets within this string, and the second half holds
 * each segment's start position inside its array. Text and ByteString3 conversions copy everything
 * into one flat array through flatten. getByte, rangeEquals and prefixEquals find the right
 * segment by binary search over the cumulative ends.
 */
package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class SegmentedBytes extends ByteString3 {

    public final transient byte[][] segments;
    public final transient int[] segmentEnds;

    public SegmentedBytes(Buffer2 buffer, int byteCount) {
        super(null);
        // Fails before any walking if byteCount is out of range for buffer.size, so both passes
        // below can follow next links without a null check.
        Util2.checkOffsetBounds(buffer.size, 0, byteCount);

        // First pass: compute segment count
        int bytesCounted = 0;
        int segmentCount = 0;
        for (ByteSegment s = buffer.head; bytesCounted < byteCount; s = s.next) {
            // An empty segment would add nothing to the count, so it is rejected outright.
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            bytesCounted += s.limit - s.pos;
            segmentCount++;
        }

        // Second pass: set each segment. We can skip checking for buffer overflow because we already
        // ensured that the buffer has enough bytes to copy.

        this.segments = new byte[segmentCount][];
        // Example: segments of 5 and 8 readable bytes starting at pos 2 and 0, with byteCount 10,
        // give segmentEnds = [5, 10, 2, 0].
        this.segmentEnds = new int[segmentCount * 2];
        int offset = 0;
        int index = 0;
        for (ByteSegment s = buffer.head; offset < byteCount; s = s.next) {
            segments[index] = s.data;
            offset += s.limit - s.pos;
            // Only report up to byteCount even though the segment may hold more bytes.
            segmentEnds[index] = offset > byteCount ? byteCount : offset;
            segmentEnds[segments.length + index] = s.pos;
            // Because the arrays are referenced rather than copied, each segment is flagged as
            // shared.
            s.shared = true;
            index++;
        }
    }

    @Override
    public final String toStringLatin1() {
        return flatten().toStringLatin1();
    }
    @Override public final String toStringUtf8() {
        return flatten().toStringUtf8();
    }
    @Override public final String toBase64() {
        return flatten().toBase64();
    }

    @Override
    public final ByteString3 toByteString() {
        return flatten().toByteString();
    }


    @Override
    public final ByteString3 asReadOnly() {
        return flatten().asReadOnly();
    }

    /**
     * Returns the byte string that is the concatenation of each of the segments of the rope.
     */
    public final ByteString3 flatten() {
        return new ByteString3(toByteArray());
    }

    /**
     * Appends a new ByteSegment for each array range to the buffer's circular list. These segments
     * share the same arrays, so no bytes are copied.
     */
    @Override public final void writeTo(Buffer2 buffer) {
        int byteCount = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int segmentPos = segmentEnds[segmentCount + s];
            int nextSegmentOffset = segmentEnds[s];
            ByteSegment segment = new ByteSegment(
                    segments[s], segmentPos, segmentPos + (nextSegmentOffset - byteCount));

            // write the segment to the buffer
            if (buffer.head == null) {
                // An empty buffer starts a ring of one segment that points to itself.
                segment.prev = segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }

            byteCount = nextSegmentOffset;
        }
        // add the written bytes to the buffer's size
        buffer.size += byteCount;
    }

    public final byte[] toByteArray() {
        // The last cumulative end is the total size. With [5, 10, 2, 0], this copies 5 bytes from
        // segment 0 at index 2, then 5 bytes from segment 1 at index 0.
        byte[] result = new byte[segmentEnds[segments.length - 1]];
        int resultPos = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int segmentPos = segmentEnds[segmentCount + s];
            int nextSegmentOffset = segmentEnds[s];
            int segmentSize = nextSegmentOffset - resultPos;
            System.arraycopy(segments[s], segmentPos, result, resultPos, segmentSize);
            resultPos += segmentSize;
        }
        return result;
    }

    /**
     * Returns the segment with the {@code pos}-th element. For example, {@code
     * segmentIndexFor(0)} returns 0 because the 0-th element of this byte string is the 0-th
     * element in the 0-th segment.
     */
    public final int segmentIndexFor(int pos) {
        // Ends are exclusive, so the search looks for pos + 1 among the first half only. With ends
        // [5, 10], pos 4 finds 5 at index 0, while pos 5 searches for 6, misses, and ~i gives
        // insertion point 1.
        int i = Arrays.binarySearch(segmentEnds, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    @Override public final byte getByte(int pos) {
        Util2.checkOffsetBounds(segmentEnds[segments.length - 1], pos, 1);

        int segment = segmentIndexFor(pos);
        // Example: with [5, 10, 2, 0], pos 7 is in segment 1 with offset 5 and start 0, so the
        // read is segments[1][2].
        int segmentOffset = segment == 0 ? 0 : segmentEnds[segment - 1];
        int segmentPos = segmentEnds[segments.length + segment];

        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override public final int size() {
        return segmentEnds[segments.length - 1];
    }

    @Override public final boolean rangeEquals(
            int offset, int otherOffset, int byteCount, byte[] other) {
        // Out-of-range arguments return false instead of throwing.
        if (offset < 0
                || offset > size() - byteCount
                || otherOffset < 0
                || otherOffset > other.length - byteCount) {
            return false;
        }

        for (int s = segmentIndexFor(offset); byteCount > 0; s++) {
            int segmentOffset = s == 0 ? 0 : segmentEnds[s - 1];
            // This reduces to segmentEnds[s] - offset, which is the number of bytes left in this
            // segment from offset, capped by the remaining byteCount.
            int segmentSize = Math.min(byteCount, (segmentEnds[s] - segmentOffset) + segmentOffset
                    - offset);
            int segmentPos = (offset - segmentOffset) + segmentEnds[segments.length + s];
            byte[] segment = segments[s];
            Charset charset = Util2.DEFAULT_CHARSET;
            boolean equal = true;
            for (int i = 0; i < segmentSize; i++) {
                if (segment[i + segmentPos] != other[i + otherOffset]) {
                    equal = false;
                    break;
                }
            }
            if (!equal) {
                return false;
            }
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }

    @Override public final boolean prefixEquals(ByteString3 prefix, int byteCount) {
        if (size() - byteCount < 0) {
            return false;
        }

        for (int s = segmentIndexFor(0), pos = 0; byteCount > 0; s++) {
            int segmentOffset = s == 0 ? 0 : segmentEnds[s - 1];
            int segmentPos = segmentEnds[segments.length + s];
            int segmentSize = Math.min(byteCount, (segmentEnds[s] - segmentOffset) + segmentOffset
                    - pos);
            // The comparison is handed to prefix.rangeEquals against this segment's raw array, so
            // the prefix's own layout does not matter.
            if (!prefix.rangeEquals(pos,
                    (pos - segmentOffset) + segmentPos,
                    segmentSize,
                    segments[s])) {
                return false;
            }
            pos += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }

    @Override public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString3) {
            ByteString3 that = (ByteString3) o;
            // Equal size plus a full-length prefix match means equal content, whatever the
            // segmentation.
            return that.size() == size()
                    && prefixEquals(that, size());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = hash;
        // 0 means not yet computed, so content that hashes to 0 is recomputed on every call.
        if (result != 0) return result;

        result = 1;
        int segmentOffset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            byte[] bytes = this.segments[s];
            int segmentPos = this.segmentEnds[segmentCount + s];
            int nextSegmentOffset = segmentEnds[s];

            int end = nextSegmentOffset - segmentOffset + segmentPos;
            for (int i = segmentPos; i < end; i++) {
                // This folds 31 * result + byte over all bytes in order, so two strings with the
                // same bytes get the same hash regardless of how they are split into segments.
                result = 31 * result + bytes[i];
            }
            segmentOffset = nextSegmentOffset;
        }
        hash = result;
        return result;
    }

    @Override public final String toString() {
        return flatten().toString();
    }
}
