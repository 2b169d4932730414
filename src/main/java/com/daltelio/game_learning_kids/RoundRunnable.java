package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;

/**
 * Timed steps of a sorting round; kind picks the step:
 * <ul>
 * <li>0: five rounds are sorted: the balloons fly;</li>
 * <li>1 to 3: the balls come in one by one under their balloons; after the third the board can be
 * played and the hint follows (ActionRunnable 15);</li>
 * <li>4, 5: the tapped tiger and monkey look normal again.</li>
 * </ul>
 */
public final class RoundRunnable implements Runnable {
    public final SortingGamePuzzle puzzle;
    public final int kind;

    public RoundRunnable(SortingGamePuzzle puzzle, int kind) {
        this.puzzle = puzzle;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SortingGamePuzzle puzzle = this.puzzle;
        switch (kind) {
            case 0:
                puzzle.soundPlayer.playSound(R.raw.clap);
                if (puzzle.particleView != null && puzzle.particleView.isReady()) {
                    puzzle.balloonContainer.setVisibility(View.VISIBLE);
                    puzzle.particleView.start(10);
                }
                return;
            case 1:
            case 2:
            case 3:
                if (!puzzle.isPaused) {
                    puzzle.soundPlayer.playSound(R.raw.wordpop);
                }
                puzzle.ballFrames.get(kind - 1).setVisibility(View.VISIBLE);
                // Each ball comes in under its balloon, which has to be popped first.
                puzzle.ballFrames.get(kind - 1).getChildAt(2).setVisibility(View.VISIBLE);
                if (kind == 3) {
                    SortingGamePuzzle.enableInteraction(puzzle);
                    new Handler().postDelayed(new ActionRunnable(this, 15), 1000L);
                }
                return;
            case 4:
                ((ImageView) puzzle.secondContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_tiger_exp1);
                return;
            default:
                ((ImageView) puzzle.thirdContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_monkey_exp1);
                return;
        }
    }
}
