package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends a vehicle's trip in the vehicles game: when the leaving animation ends, the view comes back
 * with the entering one. The kind tells the trips apart (0 from the right, 1 from the left, 2 the
 * spaceship's vertical one); each brings the view back the same way.
 */
public final class ReverseAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Animation returnAnimation;
    public final int kind;

    public ReverseAnimationListener(View view, Animation returnAnimation, int kind) {
        this.view = view;
        this.returnAnimation = returnAnimation;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.startAnimation(returnAnimation);
    }
}
