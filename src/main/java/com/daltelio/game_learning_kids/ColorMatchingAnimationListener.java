/*
 * Drives the timed sequence of the colour matching screen from the start and end of an animation.
 * With step 0, the start hides the three hollows, plays a sound unless the game is paused and
 * queues three colour steps. The end of that animation shows the option bar and queues four more
 * runnables. Any other step only switches the activity's gameStarted flag off at the start and
 * back on at the end.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;

public final class ColorMatchingAnimationListener implements Animation.AnimationListener {
    public final ObjectColorMatchingActivity activity;
    /**
     * Zero selects the intro sequence; every other value selects the gameStarted toggle.
     */
    public final int step;

    public ColorMatchingAnimationListener(ObjectColorMatchingActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (this.step) {
            case 0:
                // Only the sound depends on paused; the hollows are hidden and the runnables are
                // queued either way.
                if (!this.activity.paused) {
                    this.activity.soundPlayer.playSound(R.raw.monster8);
                }
                this.activity.hollow1.setVisibility(View.INVISIBLE);
                this.activity.hollow2.setVisibility(View.INVISIBLE);
                this.activity.hollow3.setVisibility(View.INVISIBLE);
                // Step runnables 3, 4 and 5 (the monster takes the colour of object 1, 2 and 3)
                // fire 400 ms apart, at 2.0, 2.4 and 2.8 s after the animation starts.
                this.activity.handler.postDelayed(new ColorMatchingStepRunnable(this.activity, 3), 2000L);
                this.activity.handler.postDelayed(new ColorMatchingStepRunnable(this.activity, 4), 2400L);
                this.activity.handler.postDelayed(new ColorMatchingStepRunnable(this.activity, 5), 2800L);
                break;
            default:
                // gameStarted stays false while the animation runs and is set back to true in
                // onAnimationEnd.
                this.activity.gameStarted = false;
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.step) {
            case 0:
                // The option bar appears as soon as the intro animation ends, before any of the
                // runnables queued below have run.
                this.activity.optionBar.setVisibility(View.VISIBLE);
                // Runnables 1 to 4 (hollows 1 to 3 rise, then the options wake) run 1.5, 3.0, 4.5
                // and 7.0 s after the end, so the last gap is 2.5 s.
                this.activity.handler.postDelayed(new ColorMatchingRunnable(this.activity, 1), 1500L);
                this.activity.handler.postDelayed(new ColorMatchingRunnable(this.activity, 2), 3000L);
                this.activity.handler.postDelayed(new ColorMatchingRunnable(this.activity, 3), 4500L);
                this.activity.handler.postDelayed(new ColorMatchingRunnable(this.activity, 4), 7000L);
                break;
            default:
                this.activity.gameStarted = true;
                break;
        }
    }
}
