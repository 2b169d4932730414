/*
 * Runs a two-step reaction after a cannonball shot, picked by the phase field. Phase 0 comes from
 * the second constructor: it hides the target view, swaps in the angry hamster animation, stops
 * the current sound and plays a new one unless the game is paused. It then posts phase 1 on the
 * ball's main handler 1500 ms later. Phase 1 comes from the first constructor: it stops that
 * animation, restores the normal image and passes the hit flag to enableTiles before scheduleHint.
 * The target field is typed Drawable.Callback so that it can hold either the view or the
 * animation.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.CannonBall_10s;

public final class HamsterHitRunnable implements Runnable {
    public final int phase;
    public final CannonBall_10s ball;
    public final Drawable.Callback target;
    public final boolean hit;
    public final ImageView view;

    public HamsterHitRunnable(CannonBall_10s ball, AnimationDrawable target, ImageView view, boolean hit) {
        this.phase = 1;
        this.ball = ball;
        this.target = target;
        this.view = view;
        this.hit = hit;
    }
    public HamsterHitRunnable(CannonBall_10s ball, ImageView target, boolean isHit, ImageView movingMount) {
        this.phase = 0;
        this.ball = ball;
        this.target = target;
        this.hit = isHit;
        this.view = movingMount;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                View ship = (View) this.target;
                ship.setVisibility(View.INVISIBLE);
                this.view.setImageResource(R.drawable.hamster_angry);
                this.ball.soundManager.stopSound();
                // The running sound is stopped even when paused; only the new sound is skipped.
                if (!this.ball.isPaused) {
                    this.ball.soundManager.playSound(R.raw.monster3);
                }
                // The cast needs the angry hamster resource to be an AnimationDrawable, or it
                // throws ClassCastException.
                AnimationDrawable hamsterAnimation = (AnimationDrawable) this.view.getDrawable();
                hamsterAnimation.start();
                HamsterHitRunnable nextPhase = new HamsterHitRunnable(ball, hamsterAnimation, this.view, this.hit);
                Handler handler = this.ball.mainHandler;
                // With no handler, phase 1 is never posted, so enableTiles and scheduleHint are
                // not reached from this path.
                if (handler != null) {
                    handler.postDelayed(nextPhase, 1500L);
                }
                break;
            case 1:
                AnimationDrawable hamsterAnimation2 = (AnimationDrawable) this.target;
                // The animation to stop arrives through target, which phase 0 filled with the
                // drawable it started.
                hamsterAnimation2.stop();
                this.view.setImageResource(R.drawable.mole_hamster_normal);
                this.ball.enableTiles(this.view, this.hit);
                this.ball.scheduleHint();
                break;
        }
        return;
    }
}
