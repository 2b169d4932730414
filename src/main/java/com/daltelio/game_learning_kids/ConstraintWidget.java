package com.daltelio.game_learning_kids;

/** Something laid out with a width and a height. */
public abstract class ConstraintWidget {
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
