package com.daltelio.game_learning_kids;

public final class Size {
    public final int height;
    public final int width;

    /**
     * Arguments come as width then height, though the fields are declared height first.
     */
    public Size(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public Size(int i, int i2, int i3) {
        this.width = i;
        this.height = i2;
    }
}
