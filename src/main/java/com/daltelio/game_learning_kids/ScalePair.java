/*
 * Mutable pair of x and y scale factors, defaulting to 1 by 1; toString gives "2.0x1.5".
 */
package com.daltelio.game_learning_kids;

public final class ScalePair {
    public float x;
    public float y;

    public ScalePair() {
        this(1.0f, 1.0f);
    }

    public ScalePair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return this.x + "x" + this.y;
    }
}
