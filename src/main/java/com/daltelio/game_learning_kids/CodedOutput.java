package com.daltelio.game_learning_kids;

/**
 * The wire sizes of CodedOutputStream, under the name the message-set schema uses.
 */
public abstract class CodedOutput extends CodedOutputStream {
    public static int varintSize(int value) {
        return computeUInt32SizeNoTag(value);
    }
}
