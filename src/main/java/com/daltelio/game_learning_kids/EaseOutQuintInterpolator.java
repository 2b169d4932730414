/*
 * Maps animation progress onto a quintic ease-out curve that rises fast at first and flattens as
 * input nears 1.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    /**
     * Stored selector; the switch in getInterpolation has only a default branch, so its value does
     * not change the result.
     */
    public final int easeType;

    public EaseOutQuintInterpolator(int easeType) {
        this.easeType = easeType;
    }

    @Override
    public final float getInterpolation(float input) {
        // Every easeType uses 1 + (input-1)^5. For example, input=0.5 gives 1 - 0.03125 = 0.96875.
        switch (this.easeType) {
            default:
                // Input 0 gives (-1)^5 + 1 = 0 and input 1 gives 0 + 1 = 1, so the endpoints are
                // kept.
                float offset = input - 1.0f;
                return (offset * offset * offset * offset * offset) + 1.0f;
        }
    }
}
