/*
 * Plays sounds around a cannon ball animation on CannonBall_10s and schedules the next step once
 * it ends. Mode 0 ignores both callbacks. Any other mode stops the current sound and plays a new
 * one unless the game is paused. On end, it then posts a CannonBallTask with code 5 to the main
 * handler.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.CannonBall_10s;

public final class BallAnimationListener implements Animation.AnimationListener {
    public final CannonBall_10s ball;
    public final int mode;

    @Override
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        CannonBall_10s cannonBall_10s = this.ball;
        switch (mode) {
            case 0:
                return;
            default:
                cannonBall_10s.soundManager.stop();
                if (!cannonBall_10s.isPaused) {
                    cannonBall_10s.soundManager.play(R.raw.touch);
                }
                // Posted even while paused, so the follow-up task runs after 1000 ms whether or
                // not the touch sound played.
                cannonBall_10s.mainHandler.postDelayed(new CannonBallTask(cannonBall_10s, 5), 1000L);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
        CannonBall_10s cannonBall_10s = this.ball;
        switch (mode) {
            case 0:
                return;
            default:
                cannonBall_10s.soundManager.stop();
                if (!cannonBall_10s.isPaused) {
                    cannonBall_10s.soundManager.play(R.raw.monster1);
                    return;
                }
                return;
        }
    }

    public BallAnimationListener(CannonBall_10s cannonBall_10s, int mode) {
        this.mode = mode;
        this.ball = cannonBall_10s;
    }
}
