/*
 * Swaps the visibility of NumBingoActivity's bingo board and number board around an animation.
 * Step 0 shows the number board at start, then hides the bingo board and plays the touch sound at
 * the end. Step 1 hides the number board and shows the bingo board at start, then shows the number
 * board again at the end.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.NumBingoActivity;

public final class BingoAnimationListener implements Animation.AnimationListener {
    /**
     * Any step other than 0 or 1 makes both callbacks do nothing.
     */
    public final int step;
    public final NumBingoActivity activity;

    public BingoAnimationListener(NumBingoActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        NumBingoActivity activity = this.activity;
        switch (this.step) {
            case 0:
                activity.bingoBoard.setVisibility(View.GONE);
                activity.soundPlayer.play(R.raw.touch);
                break;
            case 1:
                activity.number_board.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        NumBingoActivity activity = this.activity;
        switch (this.step) {
            case 0:
                activity.number_board.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.number_board.setVisibility(View.INVISIBLE);
                activity.bingoBoard.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
