package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;

/**
 * A Runnable class used to handle various visual transitions and animations
 * in AlphabetGridPuzzle.
 * The 'mode' field determines which animation logic to execute.
 */
public final class PuzzleAnimationTask implements Runnable {

    // Represents the current animation mode to execute
    public final int mode;

    // Reference to the puzzle activity context
    public final AlphabetGridPuzzle puzzle;

    /**
     * Constructor initializing the task with mode and puzzle activity reference.
     */
    public PuzzleAnimationTask(AlphabetGridPuzzle puzzle, int mode) {
        this.mode = mode;
        this.puzzle = puzzle;
    }

    /**
     * Executes the appropriate animation/visibility logic based on mode.
     */
    @Override
    public final void run() {
        // Mode 3 and every value not listed run identical code.
        switch (mode) {
            case 0:
                int i = AlphabetGridPuzzle.DEFAULT_INDEX;
                puzzle.playFaceAnimation(false);
                break;

            case 1:
                // Animate the frame's y position and show the balloon views
                puzzle.balloonAnimator = ObjectAnimator.ofFloat(puzzle.frameLayout, "y", puzzle.screenHeight / 6 * 3);
                // The animation starts before the views are shown, so the frame is already moving
                // when it appears.
                puzzle.balloonAnimator.start();
                puzzle.frameLayout.setVisibility(View.VISIBLE);
                puzzle.balloon.setVisibility(View.VISIBLE);
                puzzle.pitchImage.setVisibility(View.VISIBLE);
                // The letter balloon stays hidden until mode 3 or the default case shows it.
                puzzle.alphaBalloon.setVisibility(View.INVISIBLE);
                break;

            case 2:
                // Show the clouds and start their slide animations
                puzzle.cloud2.setVisibility(View.VISIBLE);
                puzzle.cloud1.setVisibility(View.VISIBLE);
                puzzle.cornerCloud1.setVisibility(View.INVISIBLE);
                puzzle.cornerCloud2.setVisibility(View.INVISIBLE);
                AlphabetGridPuzzle.slideView(puzzle, puzzle.cloud2, true);
                AlphabetGridPuzzle.slideView(puzzle, puzzle.cloud1, false);
                break;

            case 3:
                // Hide the corner clouds and show the alphabet balloon
                puzzle.cornerCloud2.setVisibility(View.GONE);
                puzzle.cornerCloud1.setVisibility(View.GONE);
                puzzle.alphaBalloon.setVisibility(View.VISIBLE);
                // The frame becomes clickable only once the letter balloon is visible.
                puzzle.frameLayout.setClickable(true);

                // Stop hand animation and hide hand icon
                puzzle.popHand.clearAnimation();
                puzzle.popHand.setVisibility(View.GONE);
                // Any playing sound is stopped first, so the letter sound is not layered over it.
                puzzle.soundPlayer.stop();

                // Play the first letter's sound
                if (!puzzle.paused) {
                    // letters must not be empty, because get(0) throws on an empty list. While
                    // paused only the sound is skipped; the view changes above still apply.
                    puzzle.soundPlayer.play(puzzle.letters.get(0).order);
                }
                break;

            // Same steps as mode 3.
            default:
                // Fallback case: set balloon and handle cloud visibility
                puzzle.cornerCloud1.setVisibility(View.GONE);
                puzzle.cornerCloud2.setVisibility(View.GONE);
                puzzle.alphaBalloon.setVisibility(View.VISIBLE);
                puzzle.frameLayout.setClickable(true);

                // Stop hand animation and hide hand icon
                puzzle.popHand.clearAnimation();
                puzzle.popHand.setVisibility(View.GONE);
                puzzle.soundPlayer.stop();

                // Play the first letter's sound
                if (!puzzle.paused) {
                    puzzle.soundPlayer.play(puzzle.letters.get(0).order);
                }
                break;
        }
    }
}
