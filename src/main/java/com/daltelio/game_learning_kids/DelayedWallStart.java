package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;

/**
 * Runs a second after the dog's truck has rolled in: the dog asks for the number on the car, the
 * number itself follows (BrickWallAction step 0) and the tap hint points at the bricks.
 */
public final class DelayedWallStart implements Runnable {
    public final WallAnimationListener listener;
    public final int step;

    public DelayedWallStart(WallAnimationListener listener, int step) {
        this.listener = listener;
        this.step = step;
    }

    @Override
    public final void run() {
        Brick_Wall_1020 wall = this.listener.wall;
        wall.soundPlayer.stopSound();
        if (!wall.isPause) {
            wall.soundPlayer.playSound(R.raw.where_is_number_of);
        }
        wall.mHandler.postDelayed(new BrickWallAction(wall, this.step), 1000L);
        wall.handHint2.setVisibility(View.VISIBLE);
        wall.handHint2.startAnimation(AnimationUtils.loadAnimation(wall, R.anim.zoom_in_out_low));
    }
}
