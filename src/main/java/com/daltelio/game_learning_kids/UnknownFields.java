/*
 * Holds protobuf fields a message did not recognise, as parallel tag and value arrays in insertion
 * order, and can size them and write them back in wire format. newInstance gives a growable
 * mutable set. storeField appends through ensureCapacity. computeSerializedSize sums each field's
 * encoded size and caches the total, and writeTo emits the same fields in the same order. Each
 * value's type must match its tag's wire type: Long for types 0 and 1, ByteString2 for 2, a nested
 * UnknownFields for 3, and Integer for 5. equals and hashCode read only the first count entries.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;
import java.util.logging.Logger;

public final class UnknownFields {
    /**
     * Shared empty instance whose mutable flag is false, so storeField throws on it.
     */
    public static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);
    /**
     * -1 marks the size as not yet computed, since any real total is zero or more.
     */
    public int memoizedSize = -1;
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    // Each tag packs the field number (upper bits) and the wire type (low 3 bits).
    public final int computeSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // Example: tag 26 gives field number 3 and wire type 2, which takes the
            // length-delimited branch below.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int fieldSize;
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.values[index]).longValue();
                    fieldSize = ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3) + 8;
                } else if (wireType == 2) {
                    ByteString2 byteString2 = (ByteString2) this.values[index];
                    Logger logger = ProtoWriter.LOGGER;
                    int length = byteString2.size();
                    // The payload is the length prefix plus the bytes, so a 5-byte string costs
                    // the prefix size plus 5.
                    int payloadSize = ProtoWriter.computeUInt32SizeNoTag(length) + length;
                    fieldSize = ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3) + payloadSize;
                } else if (wireType != 3) {
                    if (wireType == 5) {
                        ((Integer) this.values[index]).intValue();
                        fieldSize = ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3) + 4;
                    } else {
                        // Wire types 4, 6 and 7 have no branch, so a stored tag carrying one makes
                        // sizing throw.
                        int wireTypeError = ProtoErrors.wireTypeError;
                        throw new IllegalStateException(new InvalidWireTypeException());
                    }
                } else {
                    // Group: start and end tags around the nested fields.
                    Logger logger = ProtoWriter.LOGGER;
                    int groupSize = ((UnknownFields) this.values[index]).computeSerializedSize();
                    int tagSize = ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3);
                    fieldSize = tagSize + tagSize + groupSize;
                }
            } else {
                // Type 0 is sized from the value itself through computeInt64SizeNoTag, so unlike
                // types 1 and 5 its size depends on the number.
                int valueSize = ProtoWriter.computeInt64SizeNoTag(((Long) this.values[index]).longValue());
                fieldSize = ProtoWriter.computeUInt32SizeNoTag(fieldNumber << 3) + valueSize;
            }
            total += fieldSize;
        }
        // Later calls return this cached total without walking the fields again.
        this.memoizedSize = total;
        return total;
    }

    public final void storeField(int tag, Object value) {
        // Only mutable instances accept fields, and the arrays grow first so that index count is
        // always in range.
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] tags = this.tags;
            int count = this.count;
            tags[count] = tag;
            this.values[count] = value;
            this.count = count + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }

    public final void writeTo(CodedWriter codedWriter) {
        if (this.count != 0) {
            // Fields are written in the order they were stored, the same order in which
            // computeSerializedSize counts them.
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object obj = this.values[index];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType != 0) {
                    if (wireType == 1) {
                        codedWriter.writeFixed64(fieldNumber, ((Long) obj).longValue());
                    } else if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType == 5) {
                                codedWriter.writeFixed32(fieldNumber, ((Integer) obj).intValue());
                            } else {
                                int wireTypeError = ProtoErrors.wireTypeError;
                                // Unsupported wire types fail here as they do in
                                // computeSerializedSize, but wrapped in RuntimeException instead
                                // of IllegalStateException.
                                throw new RuntimeException(new InvalidWireTypeException());
                            }
                        } else {
                            // A group is written as a start tag of type 3, then the nested set
                            // recursively, then an end tag of type 4 with the same field number.
                            codedWriter.protoWriter.writeTag(fieldNumber, 3);
                            ((UnknownFields) obj).writeTo(codedWriter);
                            codedWriter.protoWriter.writeTag(fieldNumber, 4);
                        }
                    } else {
                        codedWriter.writeBytes(fieldNumber, (ByteString2) obj);
                    }
                } else {
                    codedWriter.writeInt64(fieldNumber, ((Long) obj).longValue());
                }
            }
        }
    }

    public UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFields newInstance() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /**
     * Grows both arrays together to the larger of minCapacity and one and a half times count, but
     * never below 8. For example, count 8 with minCapacity 9 gives 12, and count 3 with
     * minCapacity 4 gives 8. Nothing changes when the tags array already fits.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] tags = this.tags;
        if (minCapacity > tags.length) {
            int count = this.count;
            int grown = (count / 2) + count;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(tags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean valuesEqual;
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFields)) {
            UnknownFields other = (UnknownFields) obj;
            int count = this.count;
            // Counts must match first, then every tag and then every value by equals, compared by
            // position. memoizedSize, mutable and any spare capacity past count are ignored.
            if (count == other.count) {
                int[] tags = this.tags;
                int[] otherTags = other.tags;
                int index = 0;
                while (true) {
                    if (index >= count) {
                        Object[] values = this.values;
                        Object[] otherValues = other.values;
                        int valueCount = this.count;
                        int valueIndex = 0;
                        while (true) {
                            if (valueIndex < valueCount) {
                                if (!values[valueIndex].equals(otherValues[valueIndex])) {
                                    valuesEqual = false;
                                    break;
                                }
                                valueIndex++;
                            } else {
                                valuesEqual = true;
                                break;
                            }
                        }
                        if (valuesEqual) {
                            return true;
                        }
                        return false;
                    } else if (tags[index] != otherTags[index]) {
                        return false;
                    } else {
                        index++;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, used as the seed together with count. An empty set hashes to 506991,
        // which is 16354 * 31 + 17.
        int result = this.count + 527;
        int[] tags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        // Only the first count entries feed the hash, matching equals, so equal sets hash alike.
        for (int index = 0; index < this.count; index++) {
            tagsHash = (tagsHash * 31) + tags[index];
        }
        int combined = (result * 31) + tagsHash;
        Object[] values = this.values;
        int count = this.count;
        for (int index = 0; index < count; index++) {
            valuesHash = (valuesHash * 31) + values[index].hashCode();
        }
        return (combined * 31) + valuesHash;
    }
}
