package com.daltelio.game_learning_kids;

public final class LayoutSpec {
    public final int height;
    public final boolean enabled;
    public final int width;

    /**
     * Arguments are width, height and enabled, in that order.
     */
    public LayoutSpec(int i, int i2, boolean z) {
        this.width = i;
        this.height = i2;
        this.enabled = z;
    }
}
