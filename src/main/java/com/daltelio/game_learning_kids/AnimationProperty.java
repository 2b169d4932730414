package com.daltelio.game_learning_kids;

import android.graphics.ColorFilter;
import android.graphics.PointF;

/**
 * Names of the animatable properties a value callback can target; they are the shared
 * ShapeConstants instances, compared by identity.
 */
public interface AnimationProperty {
    Integer COLOR = ShapeConstants.INT_ONE;
    Integer STROKE_COLOR = ShapeConstants.INT_TWO;
    Integer OPACITY = ShapeConstants.INT_FOUR;
    PointF POINT_C = ShapeConstants.POINT_C;
    PointF POINT_E = ShapeConstants.POINT_E;
    ColorFilter COLOR_FILTER = ShapeConstants.COLOR_FILTER;
}
