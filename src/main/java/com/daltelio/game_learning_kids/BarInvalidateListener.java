/*
 * Redraws an AntSmasherRightBoard on each animator update whose integer value is at most 10, so a
 * running animator keeps the board repainting; source is stored but not read here.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

public final class BarInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int source;
    public final AntSmasherRightBoard owner;

    public BarInvalidateListener(AntSmasherRightBoard owner, int source) {
        this.source = source;
        this.owner = owner;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (((Integer) animator.getAnimatedValue()).intValue() <= 10) {
            this.owner.invalidate();
        }
    }
}
