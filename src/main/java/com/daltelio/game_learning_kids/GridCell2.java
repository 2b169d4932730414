package com.daltelio.game_learning_kids;

public final class GridCell2 {
    public final int y;

    public final String label;
    public final int value;

    public final int x;
    // Read as index (the picture, x) and count (the sound, y) by the sorting game.
    public final int index;
    public final int count;

    /**
     * Arguments come in the order x, y, value, label, which differs from the field order.
     */
    public GridCell2(int i, int i2, int i3, String str) {
        this.x = i;
        this.y = i2;
        this.index = i;
        this.count = i2;
        this.label = str;
        this.value = i3;
    }
}
