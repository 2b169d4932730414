/*
 * An inclusive range of ints from first to last with step 1. It is empty when first is greater
 * than last; all empty ranges are equal and hash to -1.
 */
package com.daltelio.game_learning_kids;

public final class IntRange extends IntStepRange {

    static {
        // Builds the empty range 1..0 and discards the result.
        new IntRange(1, 0);
    }

    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange that = (IntRange) obj;
        return this.first == that.first && this.last == that.last;
    }

    @Override
    public final int hashCode() {
        return isEmpty() ? -1 : (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
