package com.daltelio.game_learning_kids;

/**
 * Four sudoku tiles that fill one block of the board: each tile's picture and the tag that
 * identifies it when it is dropped.
 */
public final class TileGroup {
    public final int resource1;
    public final int resource2;
    public final int resource3;
    public final int resource4;
    public final int tag1;
    public final int tag2;
    public final int tag3;
    public final int tag4;

    public TileGroup(int resource1, int tag1, int resource2, int tag2, int resource3, int tag3, int resource4, int tag4) {
        this.resource1 = resource1;
        this.tag1 = tag1;
        this.resource2 = resource2;
        this.tag2 = tag2;
        this.resource3 = resource3;
        this.tag3 = tag3;
        this.resource4 = resource4;
        this.tag4 = tag4;
    }
}
