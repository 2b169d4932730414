/*
 * Fixes the last value of an arithmetic progression by rounding endInclusive toward start onto the
 * step grid; a zero step is refused.
 */
package com.daltelio.game_learning_kids;

/**
 * The ints from first to last, step apart; last is the last value actually reached.
 */
public class IntStepRange {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Example with start 1 and step 3: end 10 gives 10 - mod(1 - 1, 3) = 10, while end 9
            // gives 9 - mod(0 - 1, 3) = 9 - 2 = 7.
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }
}
