/*
 * Immutable width and height pair. The three-argument constructor ignores its third argument.
 */
package com.daltelio.game_learning_kids;

public final class Size {
    public final int height;
    public final int width;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size(int width, int height, int i3) {
        this.width = width;
        this.height = height;
    }
}
