/*
 * Measures every rectangle as the same fixed size, ignoring the rectangle itself; equality and
 * hashing compare only that float.
 */
package com.daltelio.game_learning_kids;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements RectMeasurer {

    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float measure(RectF rect) {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbsoluteCornerSize)) return false;

        AbsoluteCornerSize other = (AbsoluteCornerSize) o;
        return size == other.size;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array is 31 plus the boxed Float's hash.
        return Arrays.hashCode(
                new Object[]{size}
        );
    }
}
