/*
 * Animation listener that redraws a FireworksView on each frame while the animated integer is at
 * most 10 and skips the redraw above that. Both switch branches do the same work, so kind does not
 * change the result.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewInvalidator implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FireworksView view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View target = this.view;
        switch (kind) {
            case 0:
                // The animated value must be an Integer, or this cast throws.
                if (((Integer) valueAnimator.getAnimatedValue()).intValue() <= 10) {
                    target.invalidate();
                }
                return;
            default:
                if (((Integer) valueAnimator.getAnimatedValue()).intValue() <= 10) {
                    target.invalidate();
                }
                return;
        }
    }

    public ViewInvalidator(FireworksView fireworksView, int i) {
        this.kind = i;
        this.view = fireworksView;
    }
}
