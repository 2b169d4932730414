/*
 * On an animator's end, starts the given translate animation on the mole at index and on its
 * equation view. Both views share one TranslateAnimation object, so they move in step.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;

/**
 * Ends a mole's short wait: the mole at index and its number sink with the given animation. Kind 0
 * is the easy game, 1 the hard one.
 */
public final class MoleAnimatorListener extends AnimatorListenerAdapter {
    public final BaseActivity activity;
    public final int index;
    public final TranslateAnimation animation;
    public final int kind;

    public MoleAnimatorListener(BaseActivity activity, int index, TranslateAnimation animation, int kind) {
        this.activity = activity;
        this.index = index;
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Every kind other than 0 takes the hard branch. The activity must be of the matching
        // class, or the cast throws ClassCastException.
        if (kind == 0) {
            MathMoleEasyActivity easy = (MathMoleEasyActivity) activity;
            // index must be valid for both arrays, or ArrayIndexOutOfBoundsException is thrown.
            easy.hamsterViews[index].startAnimation(animation);
            easy.equationViews[index].startAnimation(animation);
        } else {
            MathMoleHardActivity hard = (MathMoleHardActivity) activity;
            // The hard game moves the mole view together with its whole equation layout.
            hard.moles[index].startAnimation(animation);
            hard.equationLayouts[index].startAnimation(animation);
        }
    }
}
