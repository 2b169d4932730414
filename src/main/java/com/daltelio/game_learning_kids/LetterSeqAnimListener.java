/*
 * Animator listener for LetterSeqActivity. Every mode hides the caged animal image when an
 * animation starts. At the end, mode 1 does nothing, while every other mode returns the fox to its
 * normal animation.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;

import android.view.View;
import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;

public final class LetterSeqAnimListener implements Animator.AnimatorListener {
    /**
     * Mode selector; only 1 behaves differently, by skipping the fox animation at the end.
     */
    public final int caseIndex;
    public final LetterSeqActivity activity;

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.caseIndex;
        LetterSeqActivity letterSeqActivity = this.activity;
        switch (i) {
            case 0:
                letterSeqActivity.playFoxNormalAnimation();
                return;
            // Mode 1 leaves the fox's current animation in place when this animation ends.
            case 1:
                return;
            default:
                letterSeqActivity.playFoxNormalAnimation();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // All three branches do the same thing, so the mode has no effect at start.
        switch (this.caseIndex) {
            case 0:
                // The image is hidden but keeps its layout space.
                this.activity.cagedAnimalImage.setVisibility(View.INVISIBLE);
                return;
            case 1:
                this.activity.cagedAnimalImage.setVisibility(View.INVISIBLE);
                return;
            default:
                this.activity.cagedAnimalImage.setVisibility(View.INVISIBLE);
                return;
        }
    }

    public LetterSeqAnimListener(LetterSeqActivity letterSeqActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = letterSeqActivity;
    }
}
