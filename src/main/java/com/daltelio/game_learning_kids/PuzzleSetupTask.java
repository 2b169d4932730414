package com.daltelio.game_learning_kids;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;
import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A Runnable that handles setup logic for a puzzle, based on the `mode`.
 * The field meanings differ depending on the mode.
 * The four Object fields allow generic data passing.
 */
public final class PuzzleSetupTask implements Runnable {

    // The current mode of the setup task (e.g. 0 for Alphabet, other for Sudoku)
    public final int mode;

    // The activity context in which this task operates
    public final BaseActivity context;

    // First object: meaning depends on mode (e.g., ViewGroup or ArrayList)
    public final Object first;

    // Second object: meaning depends on mode (e.g., ImageView or ArrayList)
    public final Object second;

    // Third object: meaning depends on mode (e.g., ImageView or ArrayList)
    public final Object third;

    // Fourth object: meaning depends on mode (e.g., ImageView or ArrayList)
    public final Object fourth;

    /**
     * Constructor for initializing the task with all required parameters.
     */
    public PuzzleSetupTask(BaseActivity context, Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.context = context;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Executes the task logic depending on the mode.
     */
    @Override
    public final void run() {
        // Any nonzero mode takes this branch and only 0 takes the alphabet one. The context and
        // all four objects must match the branch's types, or the casts throw ClassCastException.
        if (this.mode != 0) {
            // Sudoku puzzle setup
            KidSudokuActivity activity = (KidSudokuActivity) this.context;
            // Cast fields to ArrayList for the puzzle cards
            ArrayList sudokuFirst = (ArrayList) this.first;
            ArrayList sudokuSecond = (ArrayList) this.second;
            ArrayList sudokuThird = (ArrayList) this.third;
            ArrayList sudokuFourth = (ArrayList) this.fourth;

            // Initialize items list and add four puzzle card items
            activity.items = new ArrayList<>();
            // Each list gets its number 1 to 4 when its card is built, before the shuffle.
            // Shuffling reorders the cards without changing which number goes with which list.
            activity.items.add(KidSudokuActivity.createCard(sudokuFirst, 1));
            activity.items.add(KidSudokuActivity.createCard(sudokuSecond, 2));
            activity.items.add(KidSudokuActivity.createCard(sudokuThird, 3));
            activity.items.add(KidSudokuActivity.createCard(sudokuFourth, 4));

            // Reset the grid layout and configure column/row counts
            Log.d("testermora", "remove all views: ");
            // One column by four rows gives one cell per card.
            activity.gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
            activity.gridLayout.setColumnCount(1);
            activity.gridLayout.setRowCount(4);
            // Views are cleared after the grid is reconfigured, so the next layout starts from an
            // empty four-row grid.
            activity.gridLayout.removeAllViews();

            // Compute screen dimensions
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;
            int screenWidth = displayMetrics.widthPixels;
            // The target height is the screen height minus a fifth, using integer division: 1920
            // px gives 1920 - 384 = 1536.
            int targetHeight = screenHeight - screenHeight / 5;
            int targetWidth = screenWidth / 5;

            // Shuffle the puzzle items and post the layout task
            Collections.shuffle(activity.items);
            // The shuffle happens before this post, so the posted task sees the shuffled order. It
            // runs on the UI thread after run() returns.
            activity.gridLayout.post(new AddSudokuCardsRunnable(activity, targetHeight));
            // Play instruction sound
            activity.soundPlayer.play(R.raw.lets_solve_this_puzzle);

        } else {
            // Alphabet puzzle setup
            AlphabetGridPuzzle puzzle = (AlphabetGridPuzzle) this.context;
            ConstraintLayout cloudLayout = (ConstraintLayout) this.first;
            ImageView cloudLeft = (ImageView) this.second;
            ImageView cloudRight = (ImageView) this.third;
            ImageView cloudHat = (ImageView) this.fourth;

            // Hide the cloud views
            cloudLayout.setVisibility(View.INVISIBLE);
            // All four cloud views are hidden every time, whether or not the round is finished.
            cloudLeft.setVisibility(View.INVISIBLE);
            cloudRight.setVisibility(View.INVISIBLE);
            cloudHat.setVisibility(View.INVISIBLE);

            // Check if all steps have been completed
            if (puzzle.stepCount == puzzle.initialCount) {
                // Record progress and reset puzzle state
                puzzle.lockManager.record(puzzle.correctAttempts, puzzle.score, puzzle.getString(R.string.alpha_fly_high), false);
                // The counters are cleared only after record above has read them. Clearing them
                // first would record zeros.
                puzzle.score = 0;
                puzzle.correctAttempts = 0;
                puzzle.stepCount = 0;
                // The board is reset after the counters are zeroed, so it starts from a clean
                // count.
                puzzle.resetBoard();
            }
        }
    }
}
