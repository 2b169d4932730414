package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;

/**
 * Posted on the sudoku grid by PuzzleSetupTask once the grid is reset and the four cards are
 * shuffled: it puts the cards on the grid, each a quarter of the board height tall.
 */
public final class AddSudokuCardsRunnable implements Runnable {
    public final KidSudokuActivity activity;
    public final int boardHeight;

    public AddSudokuCardsRunnable(KidSudokuActivity activity, int boardHeight) {
        this.activity = activity;
        this.boardHeight = boardHeight;
    }

    @Override
    public final void run() {
        activity.addCards(boardHeight);
    }
}
