/*
 * Sets a DotsView's pulseRadius from an integer ValueAnimator, lagging by offset, and redraws the
 * view on every frame.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int offset;
    public final DotsView view;

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator)
    {
        int level = ((Integer)valueAnimator.getAnimatedValue()).intValue();
        // The radius changes only once the value passes offset. For example, offset 10 and value
        // 25 give radius 15, while value 8 leaves the previous radius.
        if(offset < level)
            view.pulseRadius = level - offset;
        view.invalidate();
    }

    public ProgressAnimatorListener(DotsView view, int offset)
    {
        super();
        this.view = view;
        this.offset = offset;
    }
}
