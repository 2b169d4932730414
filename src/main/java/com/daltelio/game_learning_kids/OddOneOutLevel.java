package com.daltelio.game_learning_kids;

/**
 * One level of the odd-one-out game: the picture that fills the grid, the odd picture, the grid's
 * rows and columns, the tile offsets and scales, and six animation flags (1 rotate, 2 mirror,
 * 3-6 the zoom pulses of the row groups C, D, F and E).
 */
public final class OddOneOutLevel {
    public final int correctImageId;
    public final int wrongImageId;
    public final int rowCount;
    public final int columnCount;
    public final Float tileOffsetX;
    public final Float tileOffsetY;
    public final Float tileScaleX;
    public final Float tileScaleY;
    public final Boolean flagOne;
    public final Boolean flagTwo;
    public final Boolean flagThree;
    public final Boolean flagFour;
    public final Boolean flagFive;
    public final Boolean flagSix;

    public OddOneOutLevel(int correctImageId, int wrongImageId, int rowCount, int columnCount,
                        Float tileOffsetX, Float tileOffsetY, Float tileScaleX, Float tileScaleY,
                        Boolean flagOne, Boolean flagTwo, Boolean flagThree, Boolean flagFour,
                        Boolean flagFive, Boolean flagSix) {
        this.correctImageId = correctImageId;
        this.wrongImageId = wrongImageId;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.tileOffsetX = tileOffsetX;
        this.tileOffsetY = tileOffsetY;
        this.tileScaleX = tileScaleX;
        this.tileScaleY = tileScaleY;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.flagFive = flagFive;
        this.flagSix = flagSix;
    }
}
