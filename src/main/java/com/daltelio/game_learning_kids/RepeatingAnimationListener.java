/*
 * Keeps a fade animation cycling on one image view in the piano activity. When an animation ends,
 * kind 0 starts the activity's fade-in and every other kind starts its fade-out on the same view.
 * This continues only while the activity's _isAnimating flag is set.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.music.PianoActivity;

public final class RepeatingAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final PianoActivity activity;
    public final ImageView view;


    public RepeatingAnimationListener(PianoActivity activity, ImageView view, int i) {
        this.kind = i;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Each instance is fixed to one branch by kind when it is built, so the next animation to
        // run depends on which listener was attached.
        switch (this.kind) {
            case 0:
                // _isAnimating is checked at each end, so clearing it stops the loop after the
                // running animation.
                if (this.activity._isAnimating) {
                    this.view.startAnimation(this.activity.fadeInAnimation);
                    return;
                }
                return;
            default:
                if (this.activity._isAnimating) {
                    this.view.startAnimation(this.activity.fadeOutAnimation);
                    return;
                }
                return;
        }
    }

    /**
     * Repeats need no handling here, because looping is driven only from onAnimationEnd.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
