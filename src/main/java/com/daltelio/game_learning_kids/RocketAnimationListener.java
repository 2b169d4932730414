package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;

/**
 * Frame updates of the rocket screen's animators. Kinds 0 and 1 (the rocket shaking on the pad,
 * then lifting off) keep the flame and the smoke under the rocket; kind 2 bobs the hint hand that
 * points at the fuel.
 */
public final class RocketAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RocketLaunchingActivity activity;
    public final int kind;

    public RocketAnimationListener(RocketLaunchingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        if (this.kind == 2) {
            activity.rocketHintView.setTranslationY(value);
            return;
        }
        activity.flameView.setTranslationY(value);
        activity.smokeView.setTranslationY(value);
    }
}
