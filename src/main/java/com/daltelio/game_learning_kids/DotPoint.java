package com.daltelio.game_learning_kids;

/**
 * One dot of a dot-to-dot or tracing figure: its position in view pixels and its place in the
 * order the dots are joined.
 */
public final class DotPoint {
    public final float x;
    public final float y;
    public final int sequenceNo;

    public DotPoint(float x, float y, int sequenceNo) {
        this.x = x;
        this.y = y;
        this.sequenceNo = sequenceNo;
    }
}
