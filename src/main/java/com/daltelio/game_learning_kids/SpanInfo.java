package com.daltelio.game_learning_kids;

/** Where a child of a grid sits: the first span it takes and how many spans. */
public final class SpanInfo {
    public int spanIndex = -1;
    public int spanSize;

    public SpanInfo(int spanIndex, int spanSize) {
        this.spanIndex = spanIndex;
        this.spanSize = spanSize;
    }
}
