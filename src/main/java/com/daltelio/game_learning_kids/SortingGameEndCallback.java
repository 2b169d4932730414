package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;

/**
 * The sorting screen's two endings: when the balloons of five sorted rounds are gone they are
 * cleared away (the next rounds are already laid out); after the exit interstitial the screen
 * closes (onExit).
 */
public final class SortingGameEndCallback implements Action2, ExitListener {
    public final SortingGamePuzzle activity;

    public SortingGameEndCallback(SortingGamePuzzle activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        activity.balloonContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onExit() {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
