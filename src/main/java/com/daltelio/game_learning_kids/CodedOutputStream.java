package com.daltelio.game_learning_kids;

import java.util.logging.Logger;

/**
 * Sizes of protobuf wire values, in bytes.
 */
public abstract class CodedOutputStream {
    public static final Logger LOGGER = Logger.getLogger(CodedOutputStream.class.getName());

    /**
     * Bytes of value as an unsigned varint: 7 bits a byte, 1 to 5 bytes.
     */
    public static int computeUInt32SizeNoTag(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    /**
     * Bytes of value as an unsigned 64-bit varint: 1 to 10 bytes.
     */
    public static int computeUInt64SizeNoTag(long value) {
        if ((value & (~0L << 7)) == 0L) {
            return 1;
        }
        if (value < 0L) {
            return 10;
        }
        int n = 2;
        if ((value & (~0L << 35)) != 0L) {
            n += 4;
            value >>>= 28;
        }
        if ((value & (~0L << 21)) != 0L) {
            n += 2;
            value >>>= 14;
        }
        if ((value & (~0L << 14)) != 0L) {
            n += 1;
        }
        return n;
    }

    public static int computeInt64SizeNoTag(long value) {
        return computeUInt64SizeNoTag(value);
    }

    /**
     * Bytes of value zigzag-encoded, so small negative numbers stay short.
     */
    public static int computeSInt32SizeNoTag(int value) {
        return computeUInt32SizeNoTag((value << 1) ^ (value >> 31));
    }
}
