/*
 * Redraws a GameView on each update of its integer ValueAnimator whose value is at most 10; with
 * the 0-to-10 animators that GameView builds, every frame passes. source is only stored.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

public final class ViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int source;
    public final GameView view;

    public ViewInvalidateListener(GameView view, int source) {
        this.source = source;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (((Integer) animator.getAnimatedValue()).intValue() <= 10) {
            this.view.invalidate();
        }
    }
}
