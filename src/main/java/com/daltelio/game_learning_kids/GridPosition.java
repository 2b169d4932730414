/*
 * Holds an immutable row and column pair.
 */
package com.daltelio.game_learning_kids;

public final class GridPosition {
    public final int row;
    public final int column;

    public GridPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
