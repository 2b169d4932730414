/*
 * Ends a sink-and-float animation when its Animator finishes. It clears any view animation on the
 * target ImageView and sets the activity's isActive flag back to false, so the activity's flag
 * follows the end of the animation.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;

public final class ClearAnimationEndListener extends AnimatorListenerAdapter
{
    public final int mode;
    public final SinkAndFloatActivity activity;
    public final ImageView target;

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        // Fields are copied to locals before the switch, and each case clears the target's
        // animation before it resets isActive.
        int mode = this.mode;
        SinkAndFloatActivity activity = this.activity;
        ImageView target = this.target;
        switch (mode)
        {
            case 0:
                target.clearAnimation();
                activity.isActive = false;
                break;
            case 1:
                target.clearAnimation();
                activity.isActive = false;
                break;
            default:
                target.clearAnimation();
                activity.isActive = false;
                break;
        }
    }


    /**
     * Activity and target are used without null checks in onAnimationEnd, so both must be non-null
     * when the animation ends.
     */
    public ClearAnimationEndListener(SinkAndFloatActivity activity, ImageView target, int mode)
    {
        super();
        this.mode = mode;
        this.activity = activity;
        this.target = target;
    }
}
