package com.daltelio.game_learning_kids;

import android.view.animation.Interpolator;

/**
 * Cubic Bezier curve from (0,0) to (1,1) with control points (x1,y1) and (x2,y2), evaluated
 * without the platform's PathInterpolator: the x of the curve is inverted by bisection.
 */
public final class LegacyPathInterpolator implements Interpolator {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public LegacyPathInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public static float bezier(float t, float p1, float p2) {
        float u = 1.0f - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        float low = 0.0f;
        float high = 1.0f;
        float t = input;
        for (int i = 0; i < 30; i++) {
            t = (low + high) / 2;
            if (bezier(t, x1, x2) < input) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(t, y1, y2);
    }
}
