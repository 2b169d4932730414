/*
 * Shared interpolator instances for animations, built once when the class loads so that callers
 * reuse them. The class is abstract and only holds these constants.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class Interpolators {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
    public static final OvershootCurve OVERSHOOT = new OvershootCurve();
    public static final BounceCurve BOUNCE = new BounceCurve();
    public static final SpringCurve SPRING = new SpringCurve();
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

}
