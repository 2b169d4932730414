package com.daltelio.game_learning_kids;

import android.view.animation.TranslateAnimation;

/**
 * Runs one step of the pattern puzzle for the fragment. Actions 0 to 7 each have a fixed step, and
 * any other value starts the next round.
 */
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
        // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden views keep their layout
        // space and the board does not shift.
        switch (this.action) {
            case 0:
                // Stopping first keeps rapid reveals from overlapping. The pop sound is skipped
                // when muted, but the view is still shown.
                fragment.soundPlayer.stop();
                if (!fragment.soundMuted) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.choiceView1.setVisibility(0);
                return;
            case 1:
                fragment.soundPlayer.stop();
                if (!fragment.soundMuted) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.choiceView2.setVisibility(0);
                return;
            case 2:
                fragment.soundPlayer.stop();
                if (!fragment.soundMuted) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.choiceView3.setVisibility(0);
                return;
            case 3:
                fragment.soundPlayer.stop();
                if (!fragment.soundMuted) {
                    fragment.soundPlayer.playSound(R.raw.wordpop);
                }
                fragment.choiceView4.setVisibility(0);
                return;
            case 4:
                // Nothing is clickable until the fifth choice appears, so taps cannot land while
                // choices are still being revealed.
                fragment.soundPlayer.playSound(R.raw.wordpop);
                fragment.choiceView5.setVisibility(0);
                fragment.choiceView1.setClickable(true);
                fragment.choiceView2.setClickable(true);
                fragment.choiceView3.setClickable(true);
                fragment.choiceView4.setClickable(true);
                fragment.choiceView5.setClickable(true);
                return;
            case 5:
                // The instruction, its 400 px upward slide, the prompt sound and enabling the
                // choices all happen only in the first round; later rounds do nothing here.
                if (fragment.roundIndex == 0) {
                    fragment.instructionView.setVisibility(0);
                    TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -400.0f);
                    AnimationHelper.configure(animation, 1000L, -1, -1);
                    fragment.instructionView.startAnimation(animation);
                    animation.setAnimationListener(new PuzzleAnimationListener(fragment, 3));
                    fragment.soundPlayer.stop();
                    if (!fragment.soundMuted) {
                        fragment.soundPlayer.playSound(R.raw.complete_the_pattern);
                    }
                    fragment.choiceView1.setEnabled(true);
                    fragment.choiceView2.setEnabled(true);
                    fragment.choiceView3.setEnabled(true);
                    fragment.choiceView4.setEnabled(true);
                    fragment.choiceView5.setEnabled(true);
                }
                return;
            case 6:
                fragment.patternView1.setVisibility(4);
                fragment.patternView2.setVisibility(4);
                fragment.patternView3.setVisibility(4);
                fragment.patternView4.setVisibility(4);
                fragment.patternView5.setVisibility(4);
                fragment.patternView6.setVisibility(4);
                fragment.patternView7.setVisibility(4);
                fragment.choiceView1.setVisibility(4);
                fragment.choiceView2.setVisibility(4);
                fragment.choiceView3.setVisibility(4);
                fragment.choiceView4.setVisibility(4);
                fragment.choiceView5.setVisibility(4);
                return;
            case 7: {
                fragment.soundPlayer.stop();
                // Exit mode 1 moves forward and 2 moves back. Any other mode, or a null navigator,
                // only stops the sound.
                int mode = fragment.exitMode;
                if (mode == 1) {
                    GameNavigator navigator = fragment.navigator;
                    if (navigator != null) {
                        navigator.goNext();
                    }
                } else if (mode == 2) {
                    GameNavigator navigator = fragment.navigator;
                    if (navigator != null) {
                        navigator.goBack();
                    }
                }
                return;
            }
            default:
                // Any action outside 0 to 7, negative values included, lands here.
                fragment.startNextRound();
                return;
        }
    }
}
