package com.daltelio.game_learning_kids;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final int easeType;

    public EaseOutQuintInterpolator(int easeType) {
        this.easeType = easeType;
    }

    @Override
    public final float getInterpolation(float f) {
        // Every easeType uses 1 + (f-1)^5. For example, f=0.5 gives 1 - 0.03125 = 0.96875.
        switch (this.easeType) {
            default:
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
