package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.puzzles.OddOneOutActivity;

/**
 * The odd-one-out screen's two endings: when its balloons are gone the next level is laid out
 * (invoke); after the exit interstitial the screen closes (onExit).
 */
public final class BackListener implements Action2, ExitListener {
    public final OddOneOutActivity activity;

    public BackListener(OddOneOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        activity.balloonContainer.setVisibility(View.GONE);
        activity.loadLevel();
    }

    @Override
    public final void onExit() {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
