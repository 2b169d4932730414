package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;

/**
 * The brick-wall screen's two endings: when its balloons are gone the wall, the house and the
 * stones are put back and a new round starts (invoke); after the exit interstitial the screen
 * closes (onExit).
 */
public final class BrickWallEndCallback implements Action2, ExitListener {
    public final Brick_Wall_1020 activity;

    public BrickWallEndCallback(Brick_Wall_1020 activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        Brick_Wall_1020 wall = this.activity;
        wall.balloonContainer.setVisibility(View.GONE);
        wall.counter = 0;
        wall.solvedCount = 0;
        for (View brick : new View[]{wall.t1, wall.t2, wall.t3, wall.t4, wall.t5, wall.t6, wall.t7, wall.t8, wall.t9, wall.t10}) {
            brick.setBackgroundResource(R.drawable.brick);
        }
        for (int id : wall.layoutStone) {
            wall.findViewById(id).setVisibility(View.VISIBLE);
        }
        wall.lottie.setVisibility(View.INVISIBLE);
        wall.homeLayout.setVisibility(View.VISIBLE);
        wall.roof1.setVisibility(View.VISIBLE);
        wall.flag.clearAnimation();
        wall.dogLayout.clearAnimation();
        wall.dog.setEnabled(true);
        wall.ball.setEnabled(true);
        wall.setUpRound();
    }

    @Override
    public final void onExit() {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
