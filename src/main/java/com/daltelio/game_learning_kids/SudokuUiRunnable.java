/*
 * Queued UI step on a KidSudokuActivity, chosen by mode. Mode 0 puts the bear and giraffe images
 * back to their normal drawables. Any other mode resets and redraws the board and sets the
 * selected number back to zero.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;

public final class SudokuUiRunnable implements Runnable {
    @Override
    public final void run() {
        int i = this.mode;
        KidSudokuActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.bearImage.setImageResource(R.drawable.sudo_bear_normal);
                activity.giraffeImage.setImageResource(R.drawable.sudo_girref_normal);
                return;
            default:
                // The board is reset before it is refreshed, so the redraw shows the cleared
                // state.
                activity.resetBoard();
                activity.refreshBoard();
                activity.selectedNumber = 0;
                return;
        }
    }

    public SudokuUiRunnable(KidSudokuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    public final KidSudokuActivity activity;
}
