package com.daltelio.game_learning_kids;

/**
 * Holds a start offset, an end offset and a step count. The two-argument form leaves stepCount at
 * 0.
 */
public class StepRange {
    public final int startOffset;
    public final int endOffset;
    public int stepCount;

    public StepRange(int i, int i2) {
        this.startOffset = i;
        this.endOffset = i2;
    }

    public StepRange(int i, int i2, int i3) {
        this.startOffset = i;
        this.endOffset = i2;
        this.stepCount = i3;
    }
}
