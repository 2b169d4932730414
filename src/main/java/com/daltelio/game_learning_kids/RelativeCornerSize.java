package com.daltelio.game_learning_kids;

import android.graphics.RectF;

/**
 * A corner size given as a fraction of the shape's smaller side; 0.5 makes a pill.
 */
public final class RelativeCornerSize implements RectMeasurer {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float measure(RectF rect) {
        return percent * Math.min(rect.width(), rect.height());
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof RelativeCornerSize && ((RelativeCornerSize) o).percent == percent;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(percent);
    }
}
