/*
 * Supplies a PointF for a given integer index.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PointF;

public interface PointSource {
    PointF pointAt(int index);
}
