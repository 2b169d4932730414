/*
 * Holds an ordered list of wire-format fields, each a tag paired with a value, in two parallel
 * arrays of which only the first count slots are used. A mutable instance grows through addField
 * and ensureCapacity. equals and hashCode look only at the used slots, in order. getSerializedSize
 * sums each field's encoded length by wire type and caches the total, and writeTo emits the same
 * fields in the same order, recursing into nested groups.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

public final class MessageState {
    /**
     * A shared empty set with zero-length arrays and mutable set to false, so addField on it
     * throws.
     */
    public static final MessageState EMPTY = new MessageState(0, new int[0], new Object[0], false);
    /**
     * Number of used slots in tags and values; the arrays may be longer.
     */
    public int count;

    /**
     * -1 means not initialized.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * Appends at index count, so insertion order is kept and a repeated tag is stored as a
     * separate entry.
     */
    public final void addField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        ensureCapacity(this.count + 1);
        int[] tagArray = this.tags;
        int index = this.count;
        tagArray[index] = tag;
        this.values[index] = value;
        this.count = index + 1;
    }

    public MessageState(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static MessageState newInstance() {
        // Starts mutable, with room for eight fields.
        return new MessageState(0, new int[8], new Object[8], true);
    }

    public final void ensureCapacity(int minCapacity) {
        int[] oldTags = this.tags;
        if (minCapacity > oldTags.length) {
            int currentCount = this.count;
            // Grows to one and a half times count, but never below minCapacity or 8. Example:
            // count 8 in arrays of length 8 with minCapacity 9 gives 8/2+8 = 12, so both arrays
            // are copied to length 12.
            int newCapacity = currentCount / 2 + currentCount;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            if (newCapacity < 8) {
                newCapacity = 8;
            }
            this.tags = Arrays.copyOf(oldTags, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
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
        MessageState other = (MessageState) obj;
        int count = this.count;
        // Two sets are equal only with the same count, the same tags in the same order and
        // pairwise equal values; slots past count are ignored.
        if (count == other.count) {
            int[] tags = this.tags;
            int[] otherTags = other.tags;
            int i = 0;
            while (true) {
                if (i >= count) {
                    Object[] values = this.values;
                    Object[] otherValues = other.values;
                    int valueCount = this.count;
                    for (int j = 0; j < valueCount; j++) {
                        if (!values[j].equals(otherValues[j])) {
                            return false;
                        }
                    }
                    return true;
                } else if (tags[i] != otherTags[i]) {
                    return false;
                } else {
                    i++;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int count = this.count;
        // Example: an empty set gives (0+527)*31 = 16337, then (16337+17)*31 = 506974, plus the
        // value seed 17 = 506991.
        int countHash = (count + 527) * 31;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = (tagsHash * 31) + this.tags[i];
        }
        int partialHash = (countHash + tagsHash) * 31;
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            valuesHash = (valuesHash * 31) + this.values[i].hashCode();
        }
        return partialHash + valuesHash;
    }

    public final int getSerializedSize() {
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int totalSize = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // field number in the upper bits, wire type in the lowest three
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            // Example: tag 8 is field 1 with wire type 0; a value of 150 costs 1 byte of tag plus
            // 2 varint bytes, 3 bytes in all.
            if (wireType == 0) {
                long longValue = ((Long) this.values[index]).longValue();
                totalSize += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + CodedOutputStream.computeUInt64SizeNoTag(longValue);
            } else if (wireType == 1) {
                ((Long) this.values[index]).longValue();
                totalSize += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 8;
            } else if (wireType == 2) {
                Preconditions2 preconditions2 = (Preconditions2) this.values[index];
                // Shifting by 3 leaves the wire-type bits at zero, which never changes the varint
                // length of the tag.
                int tagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
                int size = preconditions2.size();
                totalSize += CodedOutputStream.computeUInt32SizeNoTag(size) + size + tagSize;
            } else if (wireType == 3) {
                // start and end group tags around the nested set
                int groupTagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
                totalSize += ((MessageState) this.values[index]).getSerializedSize() + groupTagSize + groupTagSize;
            } else if (wireType == 5) {
                ((Integer) this.values[index]).intValue();
                totalSize += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 4;
            } else {
                int i = InvalidProtocolException.classInitFlag;
                throw new IllegalStateException(new WireTypeException());
            }
        }
        // The total is cached, so later calls return it without walking the fields again.
        this.memoizedSize = totalSize;
        return totalSize;
    }

    public final void writeTo(ProtoWriter2 protoWriter2) {
        // With no fields, nothing is written.
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    protoWriter2.writeInt64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 1) {
                    protoWriter2.writeFixed64(fieldNumber, ((Long) value).longValue());
                } else if (wireType == 2) {
                    protoWriter2.writeBytes(fieldNumber, (Preconditions2) value);
                } else if (wireType == 3) {
                    // A group is framed by a start tag with wire type 3 and an end tag with wire
                    // type 4, with the nested fields written between them.
                    protoWriter2.output.writeTag(fieldNumber, 3);
                    ((MessageState) value).writeTo(protoWriter2);
                    protoWriter2.output.writeTag(fieldNumber, 4);
                } else if (wireType == 5) {
                    protoWriter2.writeFixed32(fieldNumber, ((Integer) value).intValue());
                } else {
                    int i = InvalidProtocolException.classInitFlag;
                    throw new RuntimeException(new WireTypeException());
                }
            }
            return;
        }
    }
}
