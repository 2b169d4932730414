/*
 * Holds a start and end offset plus a mutable step count, which the two-argument constructor
 * leaves at zero.
 */
package com.daltelio.game_learning_kids;

public class StepRange {
    public final int startOffset;
    public final int endOffset;
    public int stepCount;

    public StepRange(int startOffset, int endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public StepRange(int startOffset, int endOffset, int stepCount) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.stepCount = stepCount;
    }
}
