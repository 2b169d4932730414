package com.daltelio.game_learning_kids;

/**
 * One painted cell of a pixel picture: its row, its column and the index of its colour in the
 * palette.
 */
public final class GridCell {
    public final int row;
    public final int column;
    public final int colorIndex;

    public GridCell(int row, int column, int colorIndex) {
        this.row = row;
        this.column = column;
        this.colorIndex = colorIndex;
    }
}
