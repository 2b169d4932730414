/*
 * Carries an action code that steps the duck pattern puzzle's screen. Codes 0 to 4 reveal the five
 * options one at a time with a pop sound, and code 4 also makes all five clickable. Code 5 shows
 * the hint hand and enables the options in round 0 only, and code 6 hides all pieces and options.
 * Code 7 stops sound and calls prefsCallbacks according to duckId. Any other code rebuilds the
 * board through setupPuzzle.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

public final class PuzzleViewRunnable implements Runnable {
    public final int action;
    public final DuckPuzzleFragment fragment;

    public PuzzleViewRunnable(DuckPuzzleFragment duckPuzzleFragment, int index) {
        this.action = index;
        this.fragment = duckPuzzleFragment;
    }

    // Each action reveals, enables, hides or advances part of the pattern puzzle.
    @Override
    public final void run() {
        DuckPuzzleFragment fragment = this.fragment;
        // Views are hidden as INVISIBLE, so they keep their layout space and the board
        // does not shift.
        switch (this.action) {
            case 0:
                // Stopping first keeps consecutive pops from overlapping. While paused the sound
                // is skipped, but the option still appears.
                fragment.soundPlayer.stop();
                if (!fragment.isPaused) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.option1.setVisibility(View.VISIBLE);
                return;
            case 1:
                fragment.soundPlayer.stop();
                if (!fragment.isPaused) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.option2.setVisibility(View.VISIBLE);
                return;
            case 2:
                fragment.soundPlayer.stop();
                if (!fragment.isPaused) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.option3.setVisibility(View.VISIBLE);
                return;
            case 3:
                fragment.soundPlayer.stop();
                if (!fragment.isPaused) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.option4.setVisibility(View.VISIBLE);
                return;
            case 4:
                fragment.soundPlayer.stop();
                if (!fragment.isPaused) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.option5.setVisibility(View.VISIBLE);
                // Options become clickable only here. When codes 0 to 4 run in order, no option
                // can be tapped until all five are showing.
                fragment.option1.setClickable(true);
                fragment.option2.setClickable(true);
                fragment.option3.setClickable(true);
                fragment.option4.setClickable(true);
                fragment.option5.setClickable(true);
                return;
            case 5:
                // In any round after the first, this action does nothing.
                if (fragment.round == 0) {
                    fragment.hintHand.setVisibility(View.VISIBLE);
                    // The hint hand travels 400 px upward from its laid-out position over 1000 ms.
                    // PageAnimationListener code 3 receives its callbacks.
                    TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -400.0f);
                    AnimationHelper.configure(animation, 1000L, -1, -1);
                    fragment.hintHand.startAnimation(animation);
                    animation.setAnimationListener(new PageAnimationListener(fragment, 3));
                    fragment.soundPlayer.stop();
                    if (!fragment.isPaused) {
                        fragment.soundPlayer.playSound(R.raw.complete_the_pattern);
                    }
                    // Enabling happens only in round 0. Code 4 handles clickability separately.
                    fragment.option1.setEnabled(true);
                    fragment.option2.setEnabled(true);
                    fragment.option3.setEnabled(true);
                    fragment.option4.setEnabled(true);
                    fragment.option5.setEnabled(true);
                }
                return;
            case 6:
                // This hides all seven pattern pieces and all five options, ready for the next
                // board.
                fragment.p1.setVisibility(View.INVISIBLE);
                fragment.p2.setVisibility(View.INVISIBLE);
                fragment.p3.setVisibility(View.INVISIBLE);
                fragment.p4.setVisibility(View.INVISIBLE);
                fragment.p5.setVisibility(View.INVISIBLE);
                fragment.p6.setVisibility(View.INVISIBLE);
                fragment.p7.setVisibility(View.INVISIBLE);
                fragment.option1.setVisibility(View.INVISIBLE);
                fragment.option2.setVisibility(View.INVISIBLE);
                fragment.option3.setVisibility(View.INVISIBLE);
                fragment.option4.setVisibility(View.INVISIBLE);
                fragment.option5.setVisibility(View.INVISIBLE);
                return;
            case 7: {
                fragment.soundPlayer.stop();
                int mode = fragment.duckId;
                // A duckId of 1 calls onStart2, and 2 calls onPause2. Any other value only stops
                // the sound, and a null callback is skipped.
                if (mode == 1) {
                    GameCallback navigator = fragment.prefsCallbacks;
                    if (navigator != null) {
                        navigator.onStart2();
                    }
                } else if (mode == 2) {
                    GameCallback navigator = fragment.prefsCallbacks;
                    if (navigator != null) {
                        navigator.onPause2();
                    }
                }
                return;
            }
            default:
                // Every code outside 0 to 7 lands here.
                fragment.setupPuzzle();
                return;
        }
    }
}
