package com.daltelio.game_learning_kids;

/**
 * A horizontal and vertical scale pair; the empty form is the identity scale 1 by 1.
 */
public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    public final void set(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public final boolean equals(float scaleX, float scaleY) {
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
