/*
 * Removes a flown view once its animation ends, choosing the target layout from the type code.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FlyEndListener implements Animator.AnimatorListener {

    public final ConstraintHolder holder;
    public final int type;

    public FlyEndListener(ConstraintHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        // Type 0 clears from ballLayout and any other value from reverseLayout; only the child at
        // index 0 is removed, so the animated view must be that layout's first child.
        if (type == 0) {
            ConstraintLayout layout = holder.ballLayout;
            layout.removeView(layout.getChildAt(0));
        } else {
            ConstraintLayout layout = holder.reverseLayout;
            layout.removeView(layout.getChildAt(0));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
