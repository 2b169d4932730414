package com.daltelio.game_learning_kids;

/** A board position of the sliding puzzle search: its cells (row by row) and its rank (cost so far plus estimate). */
public final class NodeState {
    public final int[] matrixCache;
    public final int rank;

    public NodeState(int[] matrixCache, int rank) {
        this.matrixCache = matrixCache;
        this.rank = rank;
    }

    @Override
    public final String toString() {
        return "rank " + this.rank;
    }
}
