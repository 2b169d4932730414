package com.daltelio.game_learning_kids;

import java.util.Arrays;

/**
 * Keeps fields as parallel tag and value arrays. Only the first count slots are in use; the rest
 * is spare capacity.
 */
public final class MessageState {
    /**
     * EMPTY is not mutable, so addField on it throws. Use newInstance for a writable set.
     */
    public static final MessageState EMPTY = new MessageState(0, new int[0], new Object[0], false);
    public int count;

    /**
     * -1 means not initialized.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * Appends in insertion order. A repeated tag becomes a separate entry, not a replacement.
     */
    public final void addField(int i, Object obj) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        ensureCapacity(this.count + 1);
        int[] iArr = this.tags;
        int i2 = this.count;
        iArr[i2] = i;
        this.values[i2] = obj;
        this.count = i2 + 1;
    }

    public MessageState(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    public static MessageState newInstance() {
        return new MessageState(0, new int[8], new Object[8], true);
    }

    public final void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            // Grows by half of count, at least to the requested size and never below 8. With count
            // 8 and a request for 9, the new length is 12; with count 0 and a request for 1, it is
            // 8.
            int i3 = i2 / 2 + i2;
            if (i3 < i) {
                i3 = i;
            }
            if (i3 < 8) {
                i3 = 8;
            }
            this.tags = Arrays.copyOf(iArr, i3);
            this.values = Arrays.copyOf(this.values, i3);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof MessageState)) {
            return false;
        }
        MessageState messageState = (MessageState) obj;
        // Equal only when the counts, the tags in order and the values in order all match. Values
        // are compared with equals, so each used slot must be non-null.
        int i = this.count;
        if (i == messageState.count) {
            int[] iArr = this.tags;
            int[] iArr2 = messageState.tags;
            int i2 = 0;
            while (true) {
                if (i2 >= i) {
                    Object[] objArr = this.values;
                    Object[] objArr2 = messageState.values;
                    int i3 = this.count;
                    for (int i4 = 0; i4 < i3; i4++) {
                        if (!objArr[i4].equals(objArr2[i4])) {
                            return false;
                        }
                    }
                    return true;
                } else if (iArr[i2] != iArr2[i2]) {
                    return false;
                } else {
                    i2++;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i = this.count;
        // Reads only the first count entries, the same range equals compares, so equal sets hash
        // alike.
        int i2 = (i + 527) * 31;
        int i3 = 17;
        for (int i4 = 0; i4 < i; i4++) {
            i3 = (i3 * 31) + this.tags[i4];
        }
        int i5 = (i2 + i3) * 31;
        int i6 = 17;
        for (int i7 = 0; i7 < this.count; i7++) {
            i6 = (i6 * 31) + this.values[i7].hashCode();
        }
        return i5 + i6;
    }

    public final int getSerializedSize() {
        // The result is computed once and cached; -1 means not yet computed.
        int i2 = this.memoizedSize;
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.count; i4++) {
            int i5 = this.tags[i4];
            // field number in the upper bits, wire type in the lowest three
            int i6 = i5 >>> 3;
            // Wire types: 0 varint, 1 eight fixed bytes, 2 length-delimited, 3 group, 5 four fixed
            // bytes. Anything else throws.
            int i7 = i5 & 7;
            if (i7 == 0) {
                long longValue = ((Long) this.values[i4]).longValue();
                // Setting the wire-type bits to zero does not change the tag's varint length,
                // because those bits lie in its first byte.
                i3 += CodedOutputStream.computeUInt32SizeNoTag(i6 << 3) + CodedOutputStream.computeUInt64SizeNoTag(longValue);
            } else if (i7 == 1) {
                ((Long) this.values[i4]).longValue();
                i3 += CodedOutputStream.computeUInt32SizeNoTag(i6 << 3) + 8;
            } else if (i7 == 2) {
                Preconditions2 preconditions2 = (Preconditions2) this.values[i4];
                int computeUInt32SizeNoTag = CodedOutputStream.computeUInt32SizeNoTag(i6 << 3);
                int size = preconditions2.size();
                // Size is the tag, then a length varint, then the bytes. Field 1 with 5 bytes
                // costs 1 + 1 + 5 = 7.
                i3 += CodedOutputStream.computeUInt32SizeNoTag(size) + size + computeUInt32SizeNoTag;
            } else if (i7 == 3) {
                // start and end group tags around the nested set
                int groupTagSize = CodedOutputStream.computeUInt32SizeNoTag(i6 << 3);
                i3 += ((MessageState) this.values[i4]).getSerializedSize() + groupTagSize + groupTagSize;
            } else if (i7 == 5) {
                ((Integer) this.values[i4]).intValue();
                i3 += CodedOutputStream.computeUInt32SizeNoTag(i6 << 3) + 4;
            } else {
                int i = InvalidProtocolException.classInitFlag;
                throw new IllegalStateException(new WireTypeException());
            }
        }
        this.memoizedSize = i3;
        return i3;
    }

    /**
     * Writes entries in stored order. A group is framed by start (3) and end (4) tags around a
     * recursive write. A count of 0 writes nothing.
     */
    public final void writeTo(ProtoWriter2 protoWriter2) {
        if (this.count != 0) {
            for (int i2 = 0; i2 < this.count; i2++) {
                int i3 = this.tags[i2];
                Object obj2 = this.values[i2];
                int i4 = i3 >>> 3;
                int i5 = i3 & 7;
                if (i5 == 0) {
                    protoWriter2.writeInt64(i4, ((Long) obj2).longValue());
                } else if (i5 == 1) {
                    protoWriter2.writeFixed64(i4, ((Long) obj2).longValue());
                } else if (i5 == 2) {
                    protoWriter2.writeBytes(i4, (Preconditions2) obj2);
                } else if (i5 == 3) {
                    protoWriter2.output.writeTag(i4, 3);
                    ((MessageState) obj2).writeTo(protoWriter2);
                    protoWriter2.output.writeTag(i4, 4);
                } else if (i5 == 5) {
                    protoWriter2.writeFixed32(i4, ((Integer) obj2).intValue());
                } else {
                    int i = InvalidProtocolException.classInitFlag;
                    throw new RuntimeException(new WireTypeException());
                }
            }
            return;
        }
    }
}
