package com.daltelio.game_learning_kids;

import android.graphics.Rect;

/**
 * Epicenter of a transition: a fixed rectangle once one is set; without it the transition
 * radiates from the scene's center.
 */
public final class FixedEpicenterCallback extends TypeUtils {
    public Rect epicenter;

    public Rect getEpicenter() {
        return epicenter;
    }
}
