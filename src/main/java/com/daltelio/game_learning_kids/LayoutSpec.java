/*
 * Immutable value holding a width, a height and an enabled flag; note that the constructor takes
 * width before height.
 */
package com.daltelio.game_learning_kids;

public final class LayoutSpec {
    public final int height;
    public final boolean enabled;
    public final int width;

    public LayoutSpec(int width, int height, boolean enabled) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
    }
}
