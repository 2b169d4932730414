package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

/**
 * Moves a flying image along with its animator's value: kind 0 the left-to-right image, any
 * other kind the right-to-left one.
 */
public final class FlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageFlyAnimator owner;
    public final int kind;

    public FlyUpdateListener(ImageFlyAnimator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            owner.ballView.setX(x);
        } else {
            owner.reverseView.setX(x);
        }
    }
}
