package com.daltelio.game_learning_kids;

/**
 * The unknown fields of a BaseProtoMessage.
 */
public final class UnknownFieldSet extends UnknownFieldSetLite {
    /** Shared, frozen and empty; a message swaps it for newInstance() before storing fields. */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        super(count, tags, values, mutable);
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public int getSerializedSize() {
        return computeSerializedSize();
    }
}
