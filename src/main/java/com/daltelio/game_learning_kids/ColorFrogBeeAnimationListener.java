/*
 * Animation listener for ColorFrogActivity that acts only when an animation ends, choosing its
 * action by mode. Modes 0 and 1 just play the bee sound; any other mode plays it, locks the three
 * answer choices, plays the touch sound and schedules two follow-up runnables on the activity
 * handler.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.colors.ColorFrogActivity;

public final class ColorFrogBeeAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final ColorFrogActivity activity;

    public ColorFrogBeeAnimationListener(ColorFrogActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.mode;
        ColorFrogActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.soundPlayer.play(R.raw.bee_anim);
                return;
            case 1:
                activity.soundPlayer.play(R.raw.bee_anim);
                return;
            default:
                activity.soundPlayer.play(R.raw.bee_anim);
                // The choices stay unclickable so no further answer is taken while the delayed
                // runnables are pending.
                activity.choice1Layout.setClickable(false);
                activity.choice2Layout.setClickable(false);
                activity.choice3Layout.setClickable(false);
                activity.soundPlayer.play(R.raw.touch);
                // Follow-ups run at 500 ms and 1000 ms as modes 0 and 1, and each receives this
                // listener.
                activity.handler.postDelayed(new ColorFrogAnimationRunnable(this, 0), 500L);
                activity.handler.postDelayed(new ColorFrogAnimationRunnable(this, 1), 1000L);
                return;
        }
    }
}
