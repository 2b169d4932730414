package com.daltelio.game_learning_kids;

import android.graphics.RectF;

/**
 * Turns a rectangle into one float; what the value means is up to the caller.
 */
public interface RectMeasurer {
   float measure(RectF rect);
}
