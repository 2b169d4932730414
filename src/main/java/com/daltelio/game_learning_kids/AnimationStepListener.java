/*
 * Reacts to the end of an animation in the greater-than/less-than game by running a follow-up step
 * chosen by the type given at construction. It reaches directly into the activity's views, sound
 * player and UI handler, so those fields must be set by the time the animation ends. Types 1 and 2
 * chain further work by posting timed tasks back through the handler. The other types finish a
 * round with a balloon and a clap.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;

public final class AnimationStepListener implements Animation.AnimationListener {
    public final GreaterThanLessThanActivity activity;
    /**
     * Selects the branch in onAnimationEnd: 0, 1 and 2 have their own steps, and every other
     * value, 3 included, takes the same balloon-and-clap path.
     */
    public final int type;

    public AnimationStepListener(GreaterThanLessThanActivity greaterThanLessThanActivity, int i) {
        this.type = i;
        this.activity = greaterThanLessThanActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                this.activity.leftFish.setVisibility(View.INVISIBLE);
                this.activity.leftNum.setVisibility(View.INVISIBLE);
                this.activity.rightNum.setVisibility(View.INVISIBLE);
                this.activity.rightFish.setVisibility(View.INVISIBLE);
                this.activity.hintDragHand.setVisibility(View.INVISIBLE);
                GreaterThanLessThanActivity.showBalloon(this.activity);
                this.activity.soundPlayer.play(R.raw.clap);
                return;
            case 1:
                // First eater shrinks away while the food disappears
                this.activity.leftFish.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplication(), R.anim.zoom_out));
                this.activity.leftNum.setVisibility(View.INVISIBLE);
                this.activity.soundPlayer.play(R.raw.chewing_food);
                Handler handler = this.activity.uiHandler;
                // Two follow-up tasks fire one second apart, at 1000 ms and 2000 ms after the end,
                // each given this listener and a step index.
                handler.postDelayed(new AnimationTask(this, 0), 1000);
                handler.postDelayed(new AnimationTask(this, 1), 2000);
                return;
            case 2:
                // Second eater shrinks away while the food disappears
                this.activity.rightFish.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplication(), R.anim.zoom_out));
                this.activity.rightNum.setVisibility(View.INVISIBLE);
                this.activity.soundPlayer.play(R.raw.chewing_food);
                Handler handler2 = this.activity.uiHandler;
                // Uses a different task class and a 1500 ms first delay, so the gap to the 2000 ms
                // step is only half a second here.
                handler2.postDelayed(new GreaterThanLessThanAnimTask(this, 0), 1500);
                handler2.postDelayed(new GreaterThanLessThanAnimTask(this, 1), 2000);
                return;
            // Unlike type 0, this leaves the fish and numbers as they are and only clears and
            // hides the hint hand.
            case 3:
                this.activity.hintDragHand.clearAnimation();
                this.activity.hintDragHand.setVisibility(View.INVISIBLE);
                GreaterThanLessThanActivity.showBalloon(this.activity);
                this.activity.soundPlayer.play(R.raw.clap);
                return;
            default:
                this.activity.hintDragHand.clearAnimation();
                this.activity.hintDragHand.setVisibility(View.INVISIBLE);
                GreaterThanLessThanActivity.showBalloon(this.activity);
                this.activity.soundPlayer.play(R.raw.clap);
                return;
        }
    }

    /**
     * Start and repeat events need no action; only the end of the animation drives the game.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
