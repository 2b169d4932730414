package com.daltelio.game_learning_kids;

/**
 * The unknown fields of a GeneratedMessageBase.
 */
public final class UnknownFieldStore extends UnknownFieldSetLite {
    /** Shared, frozen and empty; a message swaps it for newMutable() before storing fields. */
    public static final UnknownFieldStore EMPTY = new UnknownFieldStore(0, new int[0], new Object[0], false);

    public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
        super(count, tags, values, mutable);
    }

    public static UnknownFieldStore newMutable() {
        return new UnknownFieldStore(0, new int[8], new Object[8], true);
    }

    /**
     * The fields of first followed by those of second; first itself when second is empty.
     */
    public static UnknownFieldStore merge(UnknownFieldStore first, UnknownFieldStore second) {
        if (second.count == 0) {
            return first;
        }
        UnknownFieldStore result = newMutable();
        result.appendAll(first);
        result.appendAll(second);
        return result;
    }
}
