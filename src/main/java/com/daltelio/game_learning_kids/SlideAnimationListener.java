package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;

/**
 * Follows a slide of the room-cleaning screen: mode 0 is the lion sliding in from the left, 1 the
 * bunny from the right, 2 the looping hint hand. The sliding view is shown as the slide starts;
 * once a character has arrived its animation is cleared so it rests where it is laid out.
 */
public final class SlideAnimationListener implements Animation.AnimationListener {
    public final RoomCleaningActivity activity;
    public final View view;
    public final int mode;

    public SlideAnimationListener(RoomCleaningActivity activity, View view, int mode) {
        this.activity = activity;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (mode != 2) {
            view.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // The hint hand keeps bouncing while it is visible; a hidden hand stops the loop.
        if (mode == 2 && view.getVisibility() != View.VISIBLE) {
            view.clearAnimation();
        }
    }
}
