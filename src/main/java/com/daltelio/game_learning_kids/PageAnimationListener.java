/*
 * Listens to animations for a DuckPuzzleFragment, with kind selecting what it does. For kind 2,
 * each animation end advances a chain of ducks by the fragment's round. The duck for that round is
 * hidden, its animation cleared and the duck disabled, while the next duck is enabled, animated
 * and shown, so duck, duck2 and on up to duck6 take turns. For kinds other than 0, 1 and 2, an
 * animation start reveals the hint hand. Repeats are ignored, and kinds other than 2 ignore
 * animation ends.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

public final class PageAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final DuckPuzzleFragment fragment;

    /**
     * Reads round without changing it, mapping round n to hiding duck n and starting the next
     * duck; for example, round 3 hides duck3 and starts duck4. A round outside 1 to 5 changes
     * nothing.
     */
    private final void onAnimationEndD(Animation animation) {
        int i = this.fragment.round;
        if (i == 1) {
            this.fragment.duck.setVisibility(View.GONE);
            this.fragment.duck.clearAnimation();
            this.fragment.duck.setEnabled(false);
            this.fragment.duck2.setEnabled(true);
            DuckPuzzleFragment puzzleFragment = this.fragment;
            puzzleFragment.playDuckAnimation(puzzleFragment.duck2);
            this.fragment.duck2.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.fragment.duck2.setVisibility(View.GONE);
            this.fragment.duck2.clearAnimation();
            this.fragment.duck2.setEnabled(false);
            this.fragment.duck3.setEnabled(true);
            DuckPuzzleFragment puzzleFragment2 = this.fragment;
            puzzleFragment2.playDuckAnimation(puzzleFragment2.duck3);
            this.fragment.duck3.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            this.fragment.duck3.setVisibility(View.GONE);
            this.fragment.duck3.clearAnimation();
            this.fragment.duck3.setEnabled(false);
            this.fragment.duck4.setEnabled(true);
            DuckPuzzleFragment puzzleFragment3 = this.fragment;
            puzzleFragment3.playDuckAnimation(puzzleFragment3.duck4);
            this.fragment.duck4.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            this.fragment.duck4.setVisibility(View.GONE);
            this.fragment.duck4.clearAnimation();
            this.fragment.duck4.setEnabled(false);
            this.fragment.duck5.setEnabled(true);
            DuckPuzzleFragment puzzleFragment4 = this.fragment;
            puzzleFragment4.playDuckAnimation(puzzleFragment4.duck5);
            this.fragment.duck5.setVisibility(View.VISIBLE);
        } else if (i == 5) {
            this.fragment.duck5.setVisibility(View.GONE);
            this.fragment.duck5.clearAnimation();
            this.fragment.duck5.setEnabled(false);
            this.fragment.duck6.setEnabled(true);
            this.fragment.soundPlayer.play(R.raw.clap);
            this.fragment.duck6.setVisibility(View.VISIBLE);
            DuckPuzzleFragment puzzleFragment5 = this.fragment;
            puzzleFragment5.playDuckAnimation(puzzleFragment5.duck6);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 2:
                onAnimationEndD(animation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                this.fragment.hintHand.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * kind is fixed at construction, so one listener instance keeps a single behaviour for every
     * animation it is attached to.
     */
    public PageAnimationListener(DuckPuzzleFragment duckPuzzleFragment, int i) {
        this.kind = i;
        this.fragment = duckPuzzleFragment;
    }
}
