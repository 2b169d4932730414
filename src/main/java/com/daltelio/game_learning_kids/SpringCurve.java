package com.daltelio.game_learning_kids;

import android.view.animation.PathInterpolator;

/** Starts fast and eases into the end value (the material linear-out-slow-in curve). */
public final class SpringCurve extends PathInterpolator {
    public SpringCurve() {
        super(0.0f, 0.0f, 0.2f, 1.0f);
    }
}
