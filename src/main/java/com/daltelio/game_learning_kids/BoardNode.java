/*
 * Ties a board state to its parent group, prints the state's cells, and orders nodes by the rank
 * of their state.
 */
package com.daltelio.game_learning_kids;

public final class BoardNode implements Comparable {
    public final BoardGroup parent;
    public NodeState state;

    public BoardNode(BoardGroup boardGroup) {
        parent = boardGroup;
    }

    @Override
    public final String toString() {
        // With a state, prints its first nine matrix cells, e.g. "[ 1 2 3 4 5 6 7 8 9 ] " followed
        // by the state; without one, "[ ] null".
        String s = "[ ";
        if (state != null) {
            for (int i = 0; i < 9; i++) {
                s = StringBuilders.newStringBuilder(s).append(state.matrixCache[i]).append(" ").toString();
            }
        }
        return s + "] " + state;
    }

    @Override
    public final int compareTo(Object another) {
        // Casts the argument to NodeState and subtracts its rank from this node's state rank, so a
        // lower rank sorts first.
        NodeState node = (NodeState) another;
        return state.rank - node.rank;
    }
}
