/*
 * Checks whether a position and an anchor each relate to a start and an end bound in one of the
 * ways that a bit mask allows. Each 4-bit group of comparisonMask lists the allowed outcomes for
 * one pair, using the values that prepare returns. matchesMask passes only when all four pairs
 * pass.
 */
package com.daltelio.game_learning_kids;

public final class ConstraintMatcher {
    public int position;
    public int startBound;
    public int endBound;
    public int anchor;
    /**
     * Zero leaves every group empty, so any values match.
     */
    public int comparisonMask = 0;

    /**
     * This stops at the first pair that fails. Example: mask 0x2, position 5, startBound 5 gives
     * prepare 2, and 2 & 2 is non-zero, so pair 1 passes; pairs 2 to 4 have empty groups and also
     * pass.
     */
    public final boolean matchesMask() {
        return matches(1) && matches(2) && matches(3) && matches(4);
    }

    // A group of mask bits that is empty places no constraint on its pair
    boolean matches(int type) {
        switch (type) {
            case 1:
                return (comparisonMask & 0x7) == 0
                        || (comparisonMask & (prepare(position, startBound) << 0)) != 0;
            case 2:
                return (comparisonMask & 0x70) == 0
                        || (comparisonMask & (prepare(position, endBound) << 4)) != 0;
            case 3:
                return (comparisonMask & 0x700) == 0
                        || (comparisonMask & (prepare(anchor, startBound) << 8)) != 0;
            case 4:
                return (comparisonMask & 0x7000) == 0
                        || (comparisonMask & (prepare(anchor, endBound) << 12)) != 0;
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    // 1 when greater, 2 when equal, 4 when less
    static int prepare(int transitionX, int toX) {
        if (transitionX > toX) {
            return 1;
        }
        if (transitionX == toX) {
            return 2;
        }
        return 4;
    }
}
