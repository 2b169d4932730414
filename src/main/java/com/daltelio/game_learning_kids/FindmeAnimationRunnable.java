/*
 * Deferred step for FindmeActivity, with its action chosen by the kind given at construction. Kind
 * 0 moves to the next card by incrementing currentIndex and then calling showNextCard. Any other
 * kind loads scale-in animations and starts them on the left and right curtains.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.environment.FindmeActivity;

public final class FindmeAnimationRunnable implements Runnable {

    public final FindmeActivity activity;
    public final int kind;

    public FindmeAnimationRunnable(FindmeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The index is bumped first, so showNextCard works from the new position.
            case 0: activity.currentIndex++; FindmeActivity.showNextCard(activity); break;
            default: {
                int defaultState = FindmeActivity.DEFAULT_STATE;
                Animation scaleLeft = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_left_in);
                Animation scaleRight = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_right_in);

                activity.curtainLeft.startAnimation(scaleLeft);
                activity.curtainRight.startAnimation(scaleRight);
                // Only the right curtain's animation gets a listener, so its events alone drive
                // FindmeAnimationListener kind 0.
                scaleRight.setAnimationListener(new FindmeAnimationListener(activity, 0));
            }
        }
    }
}
