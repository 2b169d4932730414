/*
 * Drives the pattern-completion puzzle on a LionFragment from animation callbacks, with the
 * constructor's mode choosing which phase an instance serves. In round-setup mode the start
 * callback fetches a shuffled item list from the hosting CompleteSequenceActivity, picks one of
 * four fixed layouts, fills seven pattern slots and four answer options, and tags them. The end
 * callback then wires drag handling and enables the options, and on the fragment's first step it
 * starts a hint-hand animation whose own listener is an instance in mode 0. Clearing mode blanks
 * every image at start and slides the trolley layout in at the end.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.puzzles.sequence.CompleteSequenceActivity;

import java.util.Random;

/**
 * Holds no state beyond the mode and the fragment; every callback works by changing the fragment's
 * views and fields directly.
 */
public final class PuzzleAnimationListener implements Animation.AnimationListener {

    // 0: hint hand, 1: puzzle round setup, other: clearing the board before sliding in
    public final int mode;
    /**
     * Fragment whose images, flags and round fields all callbacks read and write.
     */
    public final LionFragment screen;

    public PuzzleAnimationListener(LionFragment lionFragment, int i) {
        this.mode = i;
        this.screen = lionFragment;
    }

    /**
     * Runs as the animation begins, so in setup mode the new images and tags are in place for the
     * whole animation.
     */
    @Override public final void onAnimationStart(Animation animation) {
        LionFragment lionFragment = this.screen;
        switch (this.mode) {
            case 0:
                // Mode 0 only shows the hint hand as its movement starts.
                lionFragment.hintHandImage.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Options become clickable at once, but drag listeners and setEnabled(true) wait
                // for onAnimationEnd.
                lionFragment.option1Image.setClickable(true);
                lionFragment.option2Image.setClickable(true);
                lionFragment.option3Image.setClickable(true);
                lionFragment.option4Image.setClickable(true);
                // A paused fragment skips the bell but still sets up the round.
                if (!lionFragment.paused) {
                    lionFragment.soundPlayer.play(R.raw.bell);
                }
                // The layouts below read items[0] through items[4], so the list must hold at least
                // five entries or get throws IndexOutOfBoundsException; the cast also requires the
                // fragment to be hosted by CompleteSequenceActivity.
                lionFragment.items = ((CompleteSequenceActivity) lionFragment.getActivity()).buildShuffledSubset();
                Random random = new Random();
                // nextInt(4) yields 0 to 3, so after the increment selectedIndex is 1 to 4 and
                // exactly one branch below runs; for example 2 becomes 3, which puts the question
                // mark in player6.
                lionFragment.selectedIndex = random.nextInt(4);
                lionFragment.selectedIndex++;
                // Pattern B A A ? A A B (A = items[0], B = items[1]) with the gap at player4;
                // option2 shows items[1] and its tag 4 equals player4's tag, while the other
                // options, showing items[2], items[3] and items[4], get 0.
                if (lionFragment.selectedIndex == 1) {
                    lionFragment.player1Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.player2Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player3Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player4Image.setImageResource(R.drawable.questionmark);
                    lionFragment.player5Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player6Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player7Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.option1Image.setImageResource(((Integer) lionFragment.items.get(2)).intValue());
                    lionFragment.option2Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.option3Image.setImageResource(((Integer) lionFragment.items.get(3)).intValue());
                    lionFragment.option4Image.setImageResource(((Integer) lionFragment.items.get(4)).intValue());
                    // Player slots are tagged 1 to 7 in order in every layout; only the option
                    // tags differ between layouts.
                    lionFragment.player1Image.setTag(1);
                    lionFragment.player2Image.setTag(2);
                    lionFragment.player3Image.setTag(3);
                    lionFragment.player4Image.setTag(4);
                    lionFragment.player5Image.setTag(5);
                    lionFragment.player6Image.setTag(6);
                    lionFragment.player7Image.setTag(7);
                    lionFragment.option1Image.setTag(0);
                    lionFragment.option2Image.setTag(4);
                    lionFragment.option3Image.setTag(0);
                    lionFragment.option4Image.setTag(0);
                } else if (lionFragment.selectedIndex == 2) {
                    lionFragment.player1Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player2Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.player3Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player4Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.player5Image.setImageResource(R.drawable.questionmark);
                    lionFragment.player6Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.player7Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.option1Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.option2Image.setImageResource(((Integer) lionFragment.items.get(2)).intValue());
                    lionFragment.option3Image.setImageResource(((Integer) lionFragment.items.get(3)).intValue());
                    lionFragment.option4Image.setImageResource(((Integer) lionFragment.items.get(4)).intValue());
                    lionFragment.player1Image.setTag(1);
                    lionFragment.player2Image.setTag(2);
                    lionFragment.player3Image.setTag(3);
                    lionFragment.player4Image.setTag(4);
                    lionFragment.player5Image.setTag(5);
                    lionFragment.player6Image.setTag(6);
                    lionFragment.player7Image.setTag(7);
                    lionFragment.option1Image.setTag(5);
                    lionFragment.option2Image.setTag(0);
                    lionFragment.option3Image.setTag(0);
                    lionFragment.option4Image.setTag(0);
                } else if (lionFragment.selectedIndex == 3) {
                    lionFragment.player1Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player2Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player3Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.player4Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.player5Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player6Image.setImageResource(R.drawable.questionmark);
                    lionFragment.player7Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.option1Image.setImageResource(((Integer) lionFragment.items.get(2)).intValue());
                    lionFragment.option2Image.setImageResource(((Integer) lionFragment.items.get(3)).intValue());
                    lionFragment.option3Image.setImageResource(((Integer) lionFragment.items.get(4)).intValue());
                    lionFragment.option4Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player1Image.setTag(1);
                    lionFragment.player2Image.setTag(2);
                    lionFragment.player3Image.setTag(3);
                    lionFragment.player4Image.setTag(4);
                    lionFragment.player5Image.setTag(5);
                    lionFragment.player6Image.setTag(6);
                    lionFragment.player7Image.setTag(7);
                    lionFragment.option1Image.setTag(0);
                    lionFragment.option2Image.setTag(0);
                    lionFragment.option3Image.setTag(0);
                    lionFragment.option4Image.setTag(6);
                } else if (lionFragment.selectedIndex == 4) {
                    lionFragment.player1Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.player2Image.setImageResource(((Integer) lionFragment.items.get(2)).intValue());
                    lionFragment.player3Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player4Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.player5Image.setImageResource(((Integer) lionFragment.items.get(2)).intValue());
                    lionFragment.player6Image.setImageResource(((Integer) lionFragment.items.get(0)).intValue());
                    lionFragment.player7Image.setImageResource(R.drawable.questionmark);
                    lionFragment.option1Image.setImageResource(((Integer) lionFragment.items.get(2)).intValue());
                    lionFragment.option2Image.setImageResource(((Integer) lionFragment.items.get(3)).intValue());
                    lionFragment.option3Image.setImageResource(((Integer) lionFragment.items.get(1)).intValue());
                    lionFragment.option4Image.setImageResource(((Integer) lionFragment.items.get(4)).intValue());
                    lionFragment.player1Image.setTag(1);
                    lionFragment.player2Image.setTag(2);
                    lionFragment.player3Image.setTag(3);
                    lionFragment.player4Image.setTag(4);
                    lionFragment.player5Image.setTag(5);
                    lionFragment.player6Image.setTag(6);
                    lionFragment.player7Image.setTag(7);
                    lionFragment.option1Image.setTag(0);
                    lionFragment.option2Image.setTag(0);
                    lionFragment.option3Image.setTag(7);
                    lionFragment.option4Image.setTag(0);
                }
                // Options become visible only after the chosen branch has filled their images and
                // tags.
                lionFragment.option1Image.setVisibility(View.VISIBLE);
                lionFragment.option2Image.setVisibility(View.VISIBLE);
                lionFragment.option3Image.setVisibility(View.VISIBLE);
                lionFragment.option4Image.setVisibility(View.VISIBLE);
                return;
            default:
                // Resource id 0 clears each ImageView's drawable, blanking all four options and
                // seven slots before the next slide-in.
                lionFragment.option1Image.setImageResource(0);
                lionFragment.option2Image.setImageResource(0);
                lionFragment.option3Image.setImageResource(0);
                lionFragment.option4Image.setImageResource(0);
                lionFragment.player1Image.setImageResource(0);
                lionFragment.player2Image.setImageResource(0);
                lionFragment.player3Image.setImageResource(0);
                lionFragment.player4Image.setImageResource(0);
                lionFragment.player5Image.setImageResource(0);
                lionFragment.player6Image.setImageResource(0);
                lionFragment.player7Image.setImageResource(0);
                return;
        }
    }

    /**
     * Runs after the animation's last frame.
     */
    @Override public final void onAnimationEnd(Animation animation) {
        LionFragment lionFragment = this.screen;
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // Drag handling is attached only here, so a round's new listeners arrive once its
                // animation has finished; options get DragTouchListener2 in mode 10 and the seven
                // slots GameDragListener2 in mode 5, all bound to the same fragment.
                lionFragment.option1Image.setOnTouchListener(new DragTouchListener2(lionFragment, 10));
                lionFragment.option2Image.setOnTouchListener(new DragTouchListener2(lionFragment, 10));
                lionFragment.option3Image.setOnTouchListener(new DragTouchListener2(lionFragment, 10));
                lionFragment.option4Image.setOnTouchListener(new DragTouchListener2(lionFragment, 10));
                lionFragment.player1Image.setOnDragListener(new GameDragListener2(lionFragment, 5));
                lionFragment.player2Image.setOnDragListener(new GameDragListener2(lionFragment, 5));
                lionFragment.player3Image.setOnDragListener(new GameDragListener2(lionFragment, 5));
                lionFragment.player4Image.setOnDragListener(new GameDragListener2(lionFragment, 5));
                lionFragment.player5Image.setOnDragListener(new GameDragListener2(lionFragment, 5));
                lionFragment.player6Image.setOnDragListener(new GameDragListener2(lionFragment, 5));
                lionFragment.player7Image.setOnDragListener(new GameDragListener2(lionFragment, 5));
                // The hint plays only when stepCount is 0: the hand moves 250 px upward (y delta
                // -250), and the 1000 ms value plus two -1 arguments are passed to
                // DebugLog.configure.
                if (lionFragment.stepCount == 0) {
                    lionFragment.hintHandImage.setVisibility(View.VISIBLE);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -250.0f);
                    DebugLog.configure(translateAnimation, 1000L, -1, -1);
                    lionFragment.hintHandImage.startAnimation(translateAnimation);
                    // The listener is set just after startAnimation; because startAnimation only
                    // schedules the animation for a later frame, the mode 0 start callback still
                    // fires and shows the hand.
                    translateAnimation.setAnimationListener(new PuzzleAnimationListener(lionFragment, 0));
                    // The spoken instruction is skipped while paused, like the bell.
                    if (!lionFragment.paused) {
                        lionFragment.soundPlayer.play(R.raw.complete_the_pattern);
                    }
                }
                lionFragment.option1Image.setClickable(true);
                lionFragment.option2Image.setClickable(true);
                lionFragment.option3Image.setClickable(true);
                lionFragment.option4Image.setClickable(true);
                // Enabled only here, while clickable was already set at start; both flags end true
                // for all four options.
                lionFragment.option1Image.setEnabled(true);
                lionFragment.option2Image.setEnabled(true);
                lionFragment.option3Image.setEnabled(true);
                lionFragment.option4Image.setEnabled(true);
                return;
            default:
                // Clearing mode: once the blanked board's animation ends, the fragment slides the
                // trolley layout in.
                lionFragment.slideInLayout(lionFragment.trolleyLayout);
                return;
        }
    }

    /**
     * Repeats need no handling in any mode.
     */
    @Override public final void onAnimationRepeat(Animation animation) {
    }
}
