package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.CannonBall_10s;

/**
 * The counting-in-tens screen's two endings: when its balloons are gone a new set of ten numbers
 * is laid out (invoke); after the exit interstitial the screen closes (onExit).
 */
public final class ExitCallback implements Action2, ExitListener {
    public final CannonBall_10s activity;

    public ExitCallback(CannonBall_10s activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        CannonBall_10s game = this.activity;
        game.balloonContainer.setVisibility(View.GONE);
        game.mainHandler.removeCallbacksAndMessages(null);
        // Every tile can be answered again and the reveal delays start over.
        game.hamster1Correct = false;
        game.hamster2Correct = false;
        game.hamster3Correct = false;
        game.hamster4Correct = false;
        game.hamster5Correct = false;
        game.hamster6Correct = false;
        game.hamster7Correct = false;
        game.hamster8Correct = false;
        game.hamster9Correct = false;
        game.hamster10Correct = false;
        game.delay = 1000;
        game.scoreArr.clear();
        game.monsterLayout.setEnabled(true);
        game.cannonTop.setEnabled(true);
        game.gameRound();
    }

    @Override
    public final void onExit() {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
