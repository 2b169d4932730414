/*
 * Stores unknown protobuf fields in the order they arrived and writes or sizes them back.
 * storeField appends to the parallel arrays, growing them through ensureCapacity and clearing the
 * cached size. computeSerializedSize and writeTo walk the same first count slots and switch on the
 * tag's low three bits, recursing into nested sets for groups. A set stays writable until
 * makeImmutable; after that storeField throws, and so does any appendAll with fields to copy.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

/**
 * Fields a message read but does not know, kept in order as parallel tag and value arrays; only
 * the first count slots are live. A tag packs the field number (upper bits) and the wire type
 * (low 3 bits); values are Long (varint, fixed64), Integer (fixed32), Preconditions2 (length
 * delimited) or a nested set (group).
 */
public class UnknownFieldSetLite {
    /** Shared, frozen and empty: storeField on it throws. */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);

    /**
     * Number of live slots; anything at index count or beyond is spare capacity left by
     * ensureCapacity.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;
    /** -1 until computed. */
    public int memoizedSize = -1;

    public UnknownFieldSetLite(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final void storeField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        // Capacity is ensured first so that index count is valid in both arrays.
        ensureCapacity(this.count + 1);
        this.tags[this.count] = tag;
        this.values[this.count] = value;
        this.count++;
        // Any stored field changes the byte count, so the cached size goes back to -1 and is
        // recomputed on the next computeSerializedSize.
        this.memoizedSize = -1;
    }

    /**
     * Grows both arrays to at least minCapacity, by half the count at a time and never below 8.
     */
    public final void ensureCapacity(int minCapacity) {
        if (minCapacity > this.tags.length) {
            // Example: storing a ninth field into full arrays of 8 asks for 9, and 8 + 8 / 2 gives
            // 12 slots. A set built on empty arrays asks for 1 on its first field; 0 + 0 is raised
            // to 1 and then to 8.
            int newCapacity = this.count + this.count / 2;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            if (newCapacity < 8) {
                newCapacity = 8;
            }
            this.tags = Arrays.copyOf(this.tags, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

    /**
     * The bytes these fields take on the wire; computed once and cached.
     */
    public final int computeSerializedSize() {
        int size = this.memoizedSize;
        // -1 marks no cached value; any other value is returned without walking the fields.
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int tagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
            switch (tag & 7) {
                case 0:
                    size += tagSize + CodedOutputStream.computeUInt64SizeNoTag(((Long) this.values[i]).longValue());
                    break;
                case 1:
                    size += tagSize + 8;
                    break;
                case 2:
                    int length = ((Preconditions2) this.values[i]).size();
                    size += tagSize + CodedOutputStream.computeUInt32SizeNoTag(length) + length;
                    break;
                case 3:
                    // A group counts its tag size twice, once for the start marker and once for
                    // the end marker, since both carry the same field number; the nested set
                    // caches its own size.
                    size += tagSize + tagSize + ((UnknownFieldSetLite) this.values[i]).computeSerializedSize();
                    break;
                case 5:
                    size += tagSize + 4;
                    break;
                default:
                    // Wire types 4, 6 and 7 have no stored form here, so they throw rather than
                    // being sized.
                    throw new IllegalStateException(new InvalidWireTypeException());
            }
        }
        this.memoizedSize = size;
        return size;
    }

    public final void writeTo(CodedWriter writer) {
        writeTo(writer.writer);
    }

    /**
     * Writes the fields in stored order; a group is framed by start (3) and end (4) tags.
     */
    public final void writeTo(ProtoWriter2 writer) {
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            Object value = this.values[i];
            switch (tag & 7) {
                case 0:
                    writer.writeInt64(fieldNumber, ((Long) value).longValue());
                    break;
                case 1:
                    writer.writeFixed64(fieldNumber, ((Long) value).longValue());
                    break;
                case 2:
                    writer.writeBytes(fieldNumber, (Preconditions2) value);
                    break;
                case 3:
                    // The group's start (3) and end (4) tags go straight to the output around the
                    // recursive write of the nested fields.
                    writer.output.writeTag(fieldNumber, 3);
                    ((UnknownFieldSetLite) value).writeTo(writer);
                    writer.output.writeTag(fieldNumber, 4);
                    break;
                case 5:
                    writer.writeFixed32(fieldNumber, ((Integer) value).intValue());
                    break;
                default:
                    throw new IllegalStateException(new InvalidWireTypeException());
            }
        }
    }

    /**
     * Copies other's fields after this set's own, in order, through storeField. The value objects
     * are stored by reference, not copied.
     */
    public final void appendAll(UnknownFieldSetLite other) {
        for (int i = 0; i < other.count; i++) {
            storeField(other.tags[i], other.values[i]);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite other = (UnknownFieldSetLite) obj;
        if (this.count != other.count) {
            return false;
        }
        for (int i = 0; i < this.count; i++) {
            // Slots are compared position by position, so the same fields stored in another order
            // make the sets unequal.
            if (this.tags[i] != other.tags[i] || !this.values[i].equals(other.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int tagsHash = 17;
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            tagsHash = tagsHash * 31 + this.tags[i];
            valuesHash = valuesHash * 31 + this.values[i].hashCode();
        }
        // Example: an empty set gives ((527 + 0) * 31 + 17) * 31 + 17 = 506991.
        return ((527 + this.count) * 31 + tagsHash) * 31 + valuesHash;
    }
}
