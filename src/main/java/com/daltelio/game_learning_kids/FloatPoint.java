/*
 * Holds a fixed pair of float coordinates, readable both through the public final fields and
 * through the getters.
 */
package com.daltelio.game_learning_kids;

public final class FloatPoint {

    public final float x;

    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
