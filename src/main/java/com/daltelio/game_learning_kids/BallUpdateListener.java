package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;

/**
 * Moves the football along one axis (0 x, 1 y) to each animated value. start is where the ball
 * stood when the move began.
 */
public final class BallUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MathFootballActivity activity;
    public final float start;
    public final int axis;

    public BallUpdateListener(MathFootballActivity activity, float start, int axis) {
        this.activity = activity;
        this.start = start;
        this.axis = axis;
    }

    public BallUpdateListener(MathFootballActivity activity, int axis) {
        this(activity, axis == 0 ? activity.ballView.getX() : activity.ballView.getY(), axis);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (axis == 0) {
            activity.ballView.setX(value);
        } else {
            activity.ballView.setY(value);
        }
    }
}
