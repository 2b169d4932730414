package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;

public final class SortingHintRunnable implements Runnable {
    public final int mode;
    public final GameDragListener2 owner;

    public SortingHintRunnable(GameDragListener2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Modes 0 to 2 set child index 3 of the first, second or third container, so each
        // container needs at least four children; after them the round ends once every ball is
        // sorted. Any other mode re-enables interaction and sets new listeners on the first three
        // ball frames. host must be a SortingGamePuzzle.
        SortingGamePuzzle puzzle = (SortingGamePuzzle) owner.host;
        switch (mode) {
            case 0:
                ((ImageView) ((SortingGamePuzzle) owner.host).firstContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_hippo_ex1);
                break;
            case 1:
                ((ImageView) ((SortingGamePuzzle) owner.host).secondContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_tiger_exp1);
                break;
            case 2:
                ((ImageView) ((SortingGamePuzzle) owner.host).thirdContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_monkey_exp1);
                break;
            default:
                SortingGamePuzzle.enableInteraction((SortingGamePuzzle) owner.host);
                ((ConstraintLayout) ((SortingGamePuzzle) owner.host).ballFrames.get(0)).setOnTouchListener(new PuzzleTouchListener((SortingGamePuzzle) owner.host, 0, 0));
                ((ConstraintLayout) ((SortingGamePuzzle) owner.host).ballFrames.get(1)).setOnTouchListener(new PuzzleTouchListener((SortingGamePuzzle) owner.host, 0, 0));
                ((ConstraintLayout) ((SortingGamePuzzle) owner.host).ballFrames.get(2)).setOnTouchListener(new PuzzleTouchListener((SortingGamePuzzle) owner.host, 0, 0));
                return;
        }
        // A drop on a container has played out: once all three balls are sorted (all ball frames
        // hidden), the round is done.
        if (puzzle.ballFrames.size() == 3
                && puzzle.ballFrames.get(0).getVisibility() == View.INVISIBLE
                && puzzle.ballFrames.get(1).getVisibility() == View.INVISIBLE
                && puzzle.ballFrames.get(2).getVisibility() == View.INVISIBLE) {
            SortingGamePuzzle.handleCorrectMatch(puzzle);
        }
    }

}
