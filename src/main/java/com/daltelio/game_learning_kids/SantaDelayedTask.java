/*
 * Delayed step for the gift scene of MySantaActivity, reached through a SantaAnimationListener.
 * Step 0 makes the gift interactive and starts its hints; any other step only plays the move
 * sound.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;

public final class SantaDelayedTask
        implements Runnable
{
    /**
     * step picks the branch in run; any value other than 0 takes the sound branch.
     */
    public SantaDelayedTask(SantaAnimationListener listener, int step)
    {
        this.step = step;
        this.target = listener;
    }

    @Override
    public final void run()
    {
        int i = this.step;
        SantaAnimationListener leverAnimationListener = this.target;
        if (i == 0)
        {
            // When likeEnabled is true, step 0 does nothing at all.
            if (!leverAnimationListener.activity.likeEnabled) {
                MySantaActivity activity = leverAnimationListener.activity;
                activity.giftWrapper.setEnabled(true);
                activity.kidsShadow.setVisibility(View.VISIBLE);
                Animation shakeBox = AnimationUtils.loadAnimation(activity, R.anim.shake1);
                // The shake repeats without end, so it runs until something clears it from
                // giftBox.
                shakeBox.setRepeatCount(Animation.INFINITE);
                activity.giftBox.startAnimation(shakeBox);
                shakeBox.setAnimationListener(new LeverAnimationListener(activity, 1));
                // The hint image's drawable must be a frame animation, or this cast throws
                // ClassCastException.
                AnimationDrawable ani = (AnimationDrawable) activity.hintImage_gift.getDrawable();
                ani.start();
                activity.hintImage_gift.setVisibility(View.VISIBLE);
            }
        } else {
            leverAnimationListener.activity.soundPlayer.play(R.raw.effect_move);
        }
    }

    public final int step;
    public final SantaAnimationListener target;
}
